/*
 * Submits a report about an object, with a reason id and content, through ReportModel. It then
 * shows a fixed confirmation toast and passes the server message to the view. The constructor
 * registers the presenter with its view, and start and onDestroy are empty.
 */
package com.taltavia.app.task.presenter;

import android.app.Activity;
import android.content.Context;

import com.taltavia.app.MyApplication;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.task.interfac.ReportContract;
import com.taltavia.app.task.model.ReportModel;
import com.taltavia.mvp.toast.ToastUtil;

public class ReportPresenter implements ReportContract.Presenter{

    private Context context;
    private ReportContract.View view;
    private ReportModel model;

    public ReportPresenter(Context context, ReportContract.View view) {
        this.context = context;
        this.view = view;
        model = new ReportModel();

        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 举报
     */
    @Override
    public void postReport(String object_type, String object_id, String reason_id, String content) {

        // object_type and object_id identify what is reported, and reason_id and content say why;
        // all four go to the model unchanged.
        model.postReport(context, object_type, object_id, reason_id, content, new OnLoadListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse t) {
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // The response status is not checked, so the confirmation toast and view call
                // follow any delivered response while the screen is open.
                ToastUtil.showShort(MyApplication.getInstance(),"举报成功");
                view.returnReport(t.getMessage());
            }

            // Load failures give neither a toast nor a view call.
            @Override
            public void onLoadFailed(String errMsg) {

            }
        });
    }




}
