/*
 * Sends the logout request with the stored token as a Bearer authorization value; the method is
 * static, so no instance is needed.
 */
package com.taltavia.app.task.model;

import android.content.Context;

import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.utils.NetUtil;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.mvp.net.XApi;

public class LogoutModel {

    /**
     * 登出；listener 为 null 时只通知服务端（见 SettingFragment）。
     * token 在调用时读出：请求在 io 线程发出时，调用方可能已清掉 SP_TOKEN
     */
    public static void logout(Context context, OnLoadListener listener) {
        String token = SharedPreferencesUtils.getString(context, ConfigSP.SP_TOKEN, "");
        // The "Bearer " prefix is added here, so callers pass only the context and the listener.
        NetUtil.load(context, XApi.get(BaseApiService.class).logout("Bearer " + token), listener);
    }
}
