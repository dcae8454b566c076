/*
 * Loads the home screen's data (banners, posts, departments, course lists, exam schedule and
 * knowledge content) by handing each request to a HomeModel and turning its asynchronous
 * OnLoadListener callbacks into calls on the HomeContract.View. The constructor registers the
 * presenter with its view, so the view holds a working presenter once construction returns. Every
 * success callback first checks that the context, cast to Activity, is still alive, and drops
 * responses that arrive while the screen is finishing. The exam-time request is the only one that
 * writes shared state: it stores the schedule in SharedPreferences before notifying the view.
 */
package com.taltavia.app.task.presenter;

import android.app.Activity;
import android.content.Context;

import com.taltavia.app.MyApplication;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.home.HomeInfo;
import com.taltavia.app.data.home.ReturnKnowledgeInfo;
import com.taltavia.app.data.schedule.ScheduleInfo;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.task.interfac.HomeContract;
import com.taltavia.app.task.model.HomeModel;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.mvp.toast.ToastUtil;

public class HomePresenter implements HomeContract.Presenter {

    /**
     * Serves both as the request context for the model and, cast to Activity in every success
     * callback, as the handle used to test whether the screen is finishing, so it has to be an
     * Activity.
     */
    private Context                 context;
    private HomeContract.View       view;
    private HomeModel               model;

    public HomePresenter(Context context, HomeContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new HomeModel();
        // Registering here gives the view its presenter immediately, so no separate attach call is
        // needed before the view starts calling the request methods.
        this.view.setPresenter(this);
    }


    /**
     * Requests the banners for the given position; each response that is not dropped produces
     * exactly one returnGetBanners call, with the list on success and null on a server rejection
     * or a transport failure, so the view must accept null.
     */
    @Override
    public void getBanners(String position) {
        model.getBanners(context, position, new OnLoadListener<HomeInfo>() {
            // The start and completion hooks are empty in every listener of this class; all view
            // updates come from the success and failure paths.
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<HomeInfo> t) {
                Activity activity = (Activity) context;
                // A null or finishing Activity means the screen is going away; returning here
                // skips both the toast and the view call, so a late response changes nothing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // isOk separates a server-side rejection, which still arrives as a delivered
                // response, from a good one; the rejection's message is toasted before the view is
                // told there is no data.
                if (t.isOk()) {
                    view.returnGetBanners(t.getData().getBanners());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                    view.returnGetBanners(null);
                }

            }

            // A transport failure carries only a message string; it is toasted with the
            // application context and the view gets null, just as in the rejection branch.
            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
                view.returnGetBanners(null);
            }
        });
    }

    /**
     * Same flow as getBanners for one page of posts; the list is read from HomeInfo's nested data
     * field rather than from its banners field.
     */
    @Override
    public void getPosts(String page) {
        model.getPosts(context, page, new OnLoadListener<HomeInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<HomeInfo> t) {
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                if (t.isOk()) {
                    view.returnGetPosts(t.getData().getData());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                    view.returnGetPosts(null);
                }

            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
                view.returnGetPosts(null);
            }
        });
    }

    /**
     * Same flow for one page of departments, also read from HomeInfo's nested data field.
     */
    @Override
    public void getDepartments(String page) {
        model.getDepartments(context, page, new OnLoadListener<HomeInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<HomeInfo> t) {
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                if (t.isOk()) {
                    view.returnGetDepartments(t.getData().getData());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                    view.returnGetDepartments(null);
                }

            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
                view.returnGetDepartments(null);
            }
        });
    }

    /**
     * type is final so the anonymous listener can capture it; it is passed back with every result,
     * including null, so the view can tell which course category a response belongs to when
     * several requests are in flight.
     */
    @Override
    public void getCourseNormal(final String type, String page) {
        model.getCourseNormal(context, type, page, new OnLoadListener<CourseCategoryInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<CourseCategoryInfo> t) {
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                if (t.isOk()) {
                    view.returnGetCourseNormal(type, t.getData());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                    view.returnGetCourseNormal(type, null);
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
                view.returnGetCourseNormal(type, null);
            }
        });
    }

    /**
     * Fetches the exam schedule for a school and department. Unlike the other requests here, a
     * non-ok response is ignored with no toast and no view call, and a transport failure only
     * shows a toast.
     */
    @Override
    public void getExamTime(String schoolId, String departmentId) {
        model.getExamTime(context, schoolId, departmentId, new OnLoadListener<ScheduleInfo>() {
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
                    ScheduleInfo info = t.getData();
                    // When the data is missing, the writes are skipped and the status and times
                    // stored earlier stay in place, but the view is still notified below.
                    if(info != null){
                        SharedPreferencesUtils.saveInt(MyApplication.getInstance(), ConfigSP.SP_EXAMENTER_STATUS, t.getData().getStatus());
                        SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_EXAMENTER_START_TIME, t.getData().getStarted_at());
                        SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_EXAMENTER_END_TIME, t.getData().getEnded_at());

                    }
                    // returnExamTime takes no arguments, so the schedule is passed on only through
                    // the three preference keys written above; those writes must happen before
                    // this call.
                    view.returnExamTime();
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * Only an ok response reaches the view. A rejection is dropped without a toast and a failure
     * only shows a toast, so the view hears nothing unless the request succeeded.
     */
    @Override
    public void getKnowledgeBible() {
        model.getKnowledgeBible(context, new OnLoadListener<ReturnKnowledgeInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ReturnKnowledgeInfo> t) {
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                if (t.isOk()) {
                    view.returnKnowledgeBible(t.getData());
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * start and onDestroy are empty: loading begins only when the view calls one of the request
     * methods, and nothing is cancelled on destroy, which is why each callback re-checks
     * isFinishing.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
