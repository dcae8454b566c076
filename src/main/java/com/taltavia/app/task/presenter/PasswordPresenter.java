/*
 * Handles password reset in two requests: fetching an SMS code, then resetting the password with
 * that code. The SMS request goes through RegisterModel and the reset through PasswordModel. In
 * both, for a live Activity, the server's message is toasted whenever a response arrives, and the
 * view gets that message only when the server marked the response ok.
 */
package com.taltavia.app.task.presenter;

import android.app.Activity;
import android.content.Context;

import com.taltavia.app.MyApplication;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.task.interfac.PasswordContract;
import com.taltavia.app.task.model.PasswordModel;
import com.taltavia.app.task.model.RegisterModel;
import com.taltavia.mvp.toast.ToastUtil;

public class PasswordPresenter implements PasswordContract.Presenter {

    private Context                     context;
    private PasswordContract.View       view;
    private PasswordModel               model;

    public PasswordPresenter(Context context, PasswordContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new PasswordModel();
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void smsFetch(String phone, String auth, String type) {
        // This local variable shadows the PasswordModel field, so the SMS request goes through a
        // new RegisterModel created on each call.
        RegisterModel model = new RegisterModel();
        model.smsFetch(context, phone, auth, type, new OnLoadListener<String>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<String> t) {
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // The toast comes before the isOk check, so the user sees the server's message on
                // both acceptance and rejection, while the view hears only about success.
                ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                if (t.isOk()) {
                    view.returnSmsFetch(t.getMessage());
                }
            }

            // A transport failure is toasted and the view is not called.
            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    @Override
    public void resetPassword(String phone, String sms, String newPwd) {
        // The raw listener gives the response no typed payload; only its message and ok flag are
        // used.
        model.resetPassword(context, phone, sms, newPwd, new OnLoadListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse t) {
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                if (t.isOk()) {
                    view.returnResetPassword(t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
