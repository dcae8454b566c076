/*
 * Runs the schedule-making requests (free subjects, recommended, custom, simple and applied
 * plans), each keyed by the same flag, school id and profession triple. Each method forwards to
 * MakingScheModel and turns the asynchronous result into a view call on success, a toast of the
 * server message on rejection, and a toast of the failure message when the request fails. The view
 * is therefore notified only of successes; every other outcome ends in a toast. Responses that
 * arrive after the Activity starts finishing are discarded.
 */
package com.taltavia.app.task.presenter;

import android.app.Activity;
import android.content.Context;

import com.taltavia.app.MyApplication;
import com.taltavia.app.data.schedule.ReturnScheduleInfo;
import com.taltavia.app.data.schedule.ScheduleInfo;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.task.interfac.MakingScheContract;
import com.taltavia.app.task.model.MakingScheModel;
import com.taltavia.mvp.toast.ToastUtil;

import java.util.List;

public class MakingSchePresenter implements MakingScheContract.Presenter {

    private Context                     context;
    private MakingScheContract.View     view;
    private MakingScheModel             model;

    public  MakingSchePresenter (Context context, MakingScheContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new MakingScheModel();
        this.view.setPresenter(this);
    }

    /**
     * Deletes the free-subject selection for the triple. Success is reported with no data, so any
     * updated list has to come from a later getApplyFreeSubjects call.
     */
    @Override
    public void deleteApplyFreeSubjects(int flag, String schoolId, String profession) {
        model.deleteApplyFreeSubjects(context, flag, schoolId, profession, new OnLoadListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse t) {
                // The Activity guard runs before the isOk check, so a finishing screen gets
                // neither the view call nor the rejection toast.
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    view.returnDeleteApplyFreeSubjects();
                } else {
                    // A server rejection shows only as a toast, and the view gets no call at all
                    // for this request.
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                }
            }

            // Transport failures carry only a message string. It is toasted with the application
            // context and without the Activity guard, so it is shown even while the screen is
            // finishing.
            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * Fetches the free-subject data as a ScheduleInfo and hands it to the view unchanged on
     * success.
     */
    @Override
    public void getApplyFreeSubjects(int flag, String schoolId, String profession) {
        model.getApplyFreeSubjects(context, flag, schoolId, profession, new OnLoadListener<ScheduleInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ScheduleInfo> t) {
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    view.returnApplyFreeSubjects(t.getData());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * Submits the chosen subjects for the triple; the list goes to the model as given, and a
     * successful submit notifies the view without data.
     */
    @Override
    public void submitApplyFreeSubjects(int flag, String schoolId, String profession, List<String> subjects) {
        model.submitApplyFreeSubjects(context, flag, schoolId, profession, subjects, new OnLoadListener() {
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
                if (t.isOk()) {
                    view.returnSubmitApplyFreeSubjects();
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * Fetches the recommended plan. Recommend and custom both return ReturnScheduleInfo, while the
     * free-subject and simple requests return ScheduleInfo.
     */
    @Override
    public void getApplyRecommend(int flag, String schoolId, String profession) {
        model.getApplyRecommend(context, flag, schoolId, profession, new OnLoadListener<ReturnScheduleInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ReturnScheduleInfo> t) {
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    view.returnApplyRecommend(t.getData());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * Fetches the custom plan in the same shape as getApplyRecommend.
     */
    @Override
    public void getApplyCustom(int flag, String schoolId, String profession) {
        model.getApplyCustom(context, flag, schoolId, profession, new OnLoadListener<ReturnScheduleInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ReturnScheduleInfo> t) {
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    view.returnApplyCustom(t.getData());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    @Override
    public void submitApplyCustom(int flag, String schoolId, String profession, List<String> subjects) {
        // The listener is typed ReturnScheduleInfo, but the payload is never read; only isOk
        // decides whether returnSubmitApplyCustom fires.
        model.submitApplyCustom(context, flag, schoolId, profession, subjects, new OnLoadListener<ReturnScheduleInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ReturnScheduleInfo> t) {
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    view.returnSubmitApplyCustom();
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * Fetches the simple plan as a ScheduleInfo, with the same success, rejection and failure
     * handling as the other getters.
     */
    @Override
    public void getApplySimple(int flag, String schoolId, String profession) {
        model.getApplySimple(context, flag, schoolId, profession, new OnLoadListener<ScheduleInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ScheduleInfo> t) {
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    view.returnApplySimple(t.getData());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * Submits subjects for the applied plan. Like the other two submits, it reports success
     * without data and reports failures only by toast.
     */
    @Override
    public void submitApplyApplied(int flag, String schoolId, String profession, List<String> subjects) {
        model.submitApplyApplied(context, flag, schoolId, profession, subjects, new OnLoadListener() {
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
                if (t.isOk()) {
                    view.returnSubmitApplyApplied();
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * start and onDestroy are empty: nothing loads automatically and pending requests are not
     * cancelled.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
