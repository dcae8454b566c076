/*
 * Sends a logout request through LogoutModel and reports the outcome to the LogoutContract.View. A
 * delivered response goes to the view as its message whether or not the server marked it ok, while
 * a transport failure only shows a toast.
 */
package com.taltavia.app.task.presenter;

import android.app.Activity;
import android.content.Context;

import com.taltavia.app.MyApplication;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.task.interfac.LogoutContract;
import com.taltavia.app.task.model.LogoutModel;
import com.taltavia.mvp.toast.ToastUtil;

public class LogoutPresenter implements LogoutContract.Presenter {

    private Context                 context;
    private LogoutContract.View     view;
    private LogoutModel             model;

    public LogoutPresenter(Context context, LogoutContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new LogoutModel();
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void logout() {
        // The raw OnLoadListener carries no typed payload; only the response message is used.
        model.logout(context, new OnLoadListener() {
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
                // There is no isOk check, so the view receives the message for both accepted and
                // rejected logouts and has to tell them apart itself.
                view.returnLogout(t.getMessage());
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
