/*
 * Loads the report for NoticePortActivity and passes the result to its updateView, with a progress
 * dialog shown while the request runs.
 */
package com.taltavia.app.module.personal;

import com.taltavia.app.api.BookServer;
import com.taltavia.app.data.personal.ReportBean;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NoticePresenter extends XPresent<NoticePortActivity> {

    public void gotoReport() {
        CustomProgress.showDialog(getV().getApplicationContext(), "全力加载中...", null);
        // bindToLifecycle ties the subscription to the activity's lifecycle.
        BookServer.getReport().compose(getV().bindToLifecycle())
                .subscribe(new Observer<BaseResponse<ReportBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ReportBean> reportBeanBaseResponse) {
                        // Only error code 0 updates the view; any other code leaves the screen
                        // unchanged, and onComplete still closes the dialog.
                        if (reportBeanBaseResponse.getError() == 0) {
                            getV().updateView(reportBeanBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error the dialog closes and null is passed, which updateView shows
                        // as the empty state.
                        CustomProgress.dissDialog();
                        getV().updateView(null);
                    }

                    @Override
                    public void onComplete() {
                        CustomProgress.dissDialog();
                    }
                });
    }
}
