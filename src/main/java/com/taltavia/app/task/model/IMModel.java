/*
 * Forwards the instant-messaging requests (token, customer-service info and user lookups) to
 * BaseApiService through NetUtil.load; each reply reaches its listener typed as IMInfo.
 */
package com.taltavia.app.task.model;

import android.content.Context;

import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.utils.NetUtil;
import com.taltavia.mvp.net.XApi;
import com.taltavia.app.data.IMInfo;

public class IMModel {

    public void imToken(Context context, OnLoadListener<IMInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).imToken(), listener);
    }

    public void getImCs(Context context, OnLoadListener<IMInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getImCs(), listener);
    }

    /**
     * Looks a user up by the app's user id; getImUserInfoByIMID below takes the messaging id
     * instead, and both reply with IMInfo.
     */
    public void getImUserInfo(Context context, String userId, OnLoadListener<IMInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getImUserInfo(userId), listener);
    }

    public void getImUserInfoByIMID(Context context, String imid, OnLoadListener<IMInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getImUserInfoByIMID(imid), listener);
    }
}
