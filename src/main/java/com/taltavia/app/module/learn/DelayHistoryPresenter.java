/*
 * Fetches one page of subjects that have delayed courses and hands it to DelayHistoryFragment.
 * Page 2 and later go to addData, while page 1 goes to refreshData. Before the request it shows a
 * progress dialog, and it reads the school and department ids from preferences on each call. On
 * completion or error it dismisses the dialog and ends the refresh indicators. The request is
 * composed with the fragment's bindToLifecycle.
 */
package com.taltavia.app.module.learn;

import com.taltavia.app.MyApplication;
import com.taltavia.app.api.BookServer;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.learn.DelaySubjectsBean;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DelayHistoryPresenter extends XPresent<DelayHistoryFragment> {

    public void handleData(int page) {
        CustomProgress.showDialog(getV().getContext(), "全力加载中...", null);
        String schoolId = SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_SCHOOL_ID, "");
        String departmentId = SharedPreferencesUtils.getString(MyApplication.getInstance(),ConfigSP.SP_USER_DEPARTMENT_ID, "");
        BookServer.getDelayList(schoolId,departmentId,page).compose(getV().bindToLifecycle()).subscribe(new Observer<BaseResponse<DelaySubjectsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<DelaySubjectsBean> response) {
                // A non-zero error code leaves the list unchanged, and the fragment's page counter
                // does not move.
                if (response.getError()==0){
                    if (page>1){
                        // Through addData, the fragment raises its currentPage to the page just
                        // received.
                        getV().addData(response.getData().getData());
                    }else {
                        getV().refreshData(response.getData().getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                getV().closeFresh();
                CustomProgress.dissDialog();
            }

            @Override
            public void onComplete() {
                getV().closeFresh();
                CustomProgress.dissDialog();
            }
        });
    }
}
