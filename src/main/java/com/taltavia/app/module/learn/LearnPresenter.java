/*
 * Loads the learning tab's data for LearnFragment. handleData reads the school and department ids
 * from shared preferences, shows a progress dialog, and starts two independent requests: the
 * learning status and the course units for the current date. Both requests are tied to the
 * fragment's lifecycle. When the status response has error 0, the presenter saves is_pay,
 * is_material and is_plan to shared preferences and passes the data to updateView. A course
 * response with error 0 goes to updateTodayCourse.
 */
package com.taltavia.app.module.learn;

import com.taltavia.app.MyApplication;
import com.taltavia.app.api.BookServer;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.calendar.DayCourseBean;
import com.taltavia.app.data.learn.StatusBean;
import com.taltavia.app.net.BaseObserver;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.ExceptionHandle;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.mvp.mvp.XPresent;
import com.taltavia.mvp.util.DateTimeUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LearnPresenter extends XPresent<LearnFragment> {

    public void handleData() {
        String schoolId = SharedPreferencesUtils.getString(MyApplication.getInstance(),
                ConfigSP.SP_USER_SCHOOL_ID, "");
        String departmentId = SharedPreferencesUtils.getString(MyApplication.getInstance(),
                ConfigSP.SP_USER_DEPARTMENT_ID, "");
        CustomProgress.showDialog(getV().getContext(), "全力加载中...", null);
        // compose(bindToLifecycle()) ties the subscription to the fragment's lifecycle, so
        // callbacks stop once the view's lifecycle ends.
        BookServer.getStatusLearn(schoolId, departmentId).compose(getV().bindToLifecycle()).subscribe(new Observer<BaseResponse<StatusBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<StatusBean> statusBeanBaseResponse) {
                // When error is non-zero, nothing is saved and the view is left as it is;
                // onComplete still dismisses the dialog.
                if (statusBeanBaseResponse.getError() == 0) {
                    // The flags are cached so that code reading these preference keys sees the
                    // latest server state without a new request.
                    SharedPreferencesUtils.saveInt(MyApplication.getInstance(),
                            ConfigSP.SP_IS_PAY, statusBeanBaseResponse.getData().getIs_pay());
                    SharedPreferencesUtils.saveInt(MyApplication.getInstance(),
                            ConfigSP.SP_IS_MATERIAL, statusBeanBaseResponse.getData().getIs_material());
                    SharedPreferencesUtils.saveInt(MyApplication.getInstance(),
                            ConfigSP.SP_IS_MAKING_SCHEDULE, statusBeanBaseResponse.getData().getIs_plan());
                    getV().updateView(statusBeanBaseResponse.getData());
                }

            }

            @Override
            public void onError(Throwable e) {
                CustomProgress.dissDialog();

            }

            @Override
            public void onComplete() {
                CustomProgress.dissDialog();
            }
        });


        //加载当前课程
        String currentDateString = DateTimeUtil.getCurrentDateString();

        // This request runs alongside the status request, and the dialog is dismissed by whichever
        // one finishes or fails first.
        BookServer.getDayCourse(schoolId, departmentId, currentDateString).compose(getV().bindToLifecycle()).subscribe(new Observer<BaseResponse<DayCourseBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<DayCourseBean> dayCourseBeanBaseResponse) {
                if (dayCourseBeanBaseResponse.getError() == 0) {
                    getV().updateTodayCourse(dayCourseBeanBaseResponse.getData().getUnits());
                }

            }

            @Override
            public void onError(Throwable e) {
                CustomProgress.dissDialog();
            }

            @Override
            public void onComplete() {
                CustomProgress.dissDialog();
            }
        });


    }

    public void handleData2() {
        String schoolId = SharedPreferencesUtils.getString(MyApplication.getInstance(),
                ConfigSP.SP_USER_SCHOOL_ID, "");
        String departmentId = SharedPreferencesUtils.getString(MyApplication.getInstance(),
                ConfigSP.SP_USER_DEPARTMENT_ID, "");
        CustomProgress.showDialog(getV().getContext(), "全力加载中...", null);
        BookServer.getStatusLearnWrapped(schoolId, departmentId).compose(getV().bindToLifecycle()).subscribe(new BaseObserver<BaseResponse<StatusBean>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<BaseResponse<StatusBean>> response) {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
