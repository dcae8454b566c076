package com.taltavia.app.task.model;

import android.content.Context;

import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.utils.NetUtil;
import com.taltavia.mvp.net.XApi;

public class LogoutModel {

    /**
     * 登出；listener 为 null 时只通知服务端（见 SettingFragment）
     */
    public static void logout(Context context, OnLoadListener listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).logout(), listener);
    }
}
