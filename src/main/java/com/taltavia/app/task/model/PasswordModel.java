/*
 * Sends the password reset for a mobile number with its verification code and new password; the
 * code comes before the password in the argument order.
 */
package com.taltavia.app.task.model;

import android.content.Context;

import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.utils.NetUtil;
import com.taltavia.mvp.net.XApi;

public class PasswordModel {

    public void resetPassword(Context context, String mobile, String code, String password, OnLoadListener listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).resetPassword(mobile, code, password), listener);
    }
}
