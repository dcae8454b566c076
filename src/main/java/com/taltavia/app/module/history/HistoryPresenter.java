/*
 * Loads the learning history list for HistoryFragment and hands it to the view, choosing between
 * two server requests by the type argument. Each call first shows a blocking progress dialog. On
 * both paths the observer closes the dialog and stops the refresh and load-more indicators in
 * onComplete and in onError. Both requests are composed with the fragment's bindToLifecycle, so
 * their emissions are tied to the view's lifecycle.
 */
package com.taltavia.app.module.history;

import com.taltavia.app.MyApplication;
import com.taltavia.app.api.BookServer;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.history.HistoryBean;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HistoryPresenter extends XPresent<HistoryFragment> {

    /**
     * page only matters on the "review" path, where it chooses between appending and replacing.
     * Because type is compared as "review".equals(type), a null type takes the plain history path.
     */
    public void handleData(final int page, String type) {
        CustomProgress.showDialog(getV().getContext(), "全力加载中...", null);
        if ("review".equals(type)) {
            // The school and department ids are read from shared preferences on every call. Each
            // defaults to an empty string when it has not been stored.
            String schoolId = SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_SCHOOL_ID, "");
            String departmentId = SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_DEPARTMENT_ID, "");
            BookServer.getReviewsList(schoolId,departmentId,page).compose(getV().bindToLifecycle()).subscribe(new Observer<BaseResponse<HistoryBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse<HistoryBean> historyBeanBaseResponse) {
                    // A non-zero error code leaves the shown list untouched. The dialog is still
                    // closed later by onComplete.
                    if (historyBeanBaseResponse.getError() == 0) {
                        // Only page 2 or later appends to the list. Page 1, or any lower value,
                        // replaces what is shown.
                        if (page > 1) {
                            //加载更多
                            getV().addData(historyBeanBaseResponse.getData().getData());
                        } else {
                            getV().refreshData(historyBeanBaseResponse.getData().getData());
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // A failed request also switches the fragment to its empty placeholder,
                    // whatever the list showed before.
                    getV().closeFresh();
                    getV().showEmpty();
                    CustomProgress.dissDialog();

                }

                @Override
                public void onComplete() {
                    getV().closeFresh();
                    CustomProgress.dissDialog();
                }
            });
        } else {
            // This request takes no page or ids, so its result always replaces the whole list
            // through refreshData.
            BookServer.getHistoryList().compose(getV().bindToLifecycle()).subscribe(new Observer<BaseResponse<HistoryBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse<HistoryBean> historyBeanBaseResponse) {
                    if (historyBeanBaseResponse.getError() == 0) {
                        {
                                //刷新
                                getV().refreshData(historyBeanBaseResponse.getData().getData());
                            }

                    }

                }

                @Override
                public void onError(Throwable e) {
                    getV().closeFresh();
                    getV().showEmpty();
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
}
