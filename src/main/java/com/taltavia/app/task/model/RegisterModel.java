/*
 * Covers sign-up and sign-in, SMS codes and the splash banner. Each method forwards its strings to
 * BaseApiService and lets NetUtil.load deliver the reply to the listener.
 */
package com.taltavia.app.task.model;

import android.content.Context;

import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.utils.NetUtil;
import com.taltavia.mvp.net.XApi;
import com.taltavia.app.data.register.ReturnRegisterInfo;
import com.taltavia.app.data.register.SplashInfo;

public class RegisterModel {

    public void makeidentity(Context context, OnLoadListener<String> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).makeidentity(), listener);
    }

    public void getSplashBanner(Context context, OnLoadListener<SplashInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getSplashBanner(), listener);
    }

    public void register(Context context, String mobile, String password, String code, OnLoadListener<ReturnRegisterInfo> listener) {
        // The argument order is mobile, password, code, which differs from
        // PasswordModel.resetPassword, where the code comes before the password.
        NetUtil.load(context, XApi.get(BaseApiService.class).register(mobile, password, code), listener);
    }

    public void login(Context context, String mobile, String password, OnLoadListener<ReturnRegisterInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).login(mobile, password), listener);
    }

    public void quick_login(Context context, String mobile, String code, OnLoadListener<ReturnRegisterInfo> listener) {
        // Signs in with an SMS code instead of a password; it replies with the same
        // ReturnRegisterInfo as login and register.
        NetUtil.load(context, XApi.get(BaseApiService.class).quick_login(mobile, code), listener);
    }

    public void smsFetch(Context context, String mobile, String auth, String type, OnLoadListener<String> listener) {
        // auth and type are passed through unchecked, and the reply is a plain String.
        NetUtil.load(context, XApi.get(BaseApiService.class).smsFetch(mobile, auth, type), listener);
    }

    public void smsVerify(Context context, String mobile, String code, OnLoadListener<String> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).smsVerify(mobile, code), listener);
    }
}
