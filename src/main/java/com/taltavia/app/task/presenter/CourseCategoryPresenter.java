/*
 * Sends course-category requests through a CourseCategoryModel and delivers each result to the
 * view passed to the constructor. Every request method hands the model the shared context, its own
 * arguments and an OnLoadListener. On success, the listener checks that the context's Activity is
 * still alive and then passes the data to the matching view method. Failures and non-OK responses
 * show short toasts, with one exception for the unit and comment list requests. Those send the
 * view null on failure as well as the toast, and null alone on a non-OK response, so those view
 * methods must accept null.
 */
package com.taltavia.app.task.presenter;

import android.app.Activity;
import android.content.Context;

import com.taltavia.app.MyApplication;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.data.ReturnPostsComments;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.CoursesInfo;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.course.UnitsInfo;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.task.interfac.CourseCategoryContract;
import com.taltavia.app.task.model.CourseCategoryModel;
import com.taltavia.mvp.toast.ToastUtil;

/**
 *  科目分类列表控制器
 */
public class CourseCategoryPresenter implements CourseCategoryContract.Presenter {

    private CourseCategoryContract.View view;
    private CourseCategoryModel model;
    /**
     * Must be an Activity, because every success callback casts it to one before touching the
     * view.
     */
    private Context context;

    public CourseCategoryPresenter(Context context, CourseCategoryContract.View view){
        this.context = context;
        this.view = view;
        model = new CourseCategoryModel();
        // Registers this presenter with the view, so view must be non-null here.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Holds no resources to free; pending listeners still keep their references to context and
     * view through this presenter.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void courseDetail(String schoolId, String departmentId, String subjectId) {
        // The result goes to returnCourseDetail, so the view gets a SubjectsInfo for the subject,
        // not course data.
        model.courseDetail(context, schoolId, departmentId, subjectId, new OnLoadListener<SubjectsInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<SubjectsInfo> t) {
                Activity activity = (Activity) context;
                // Skips the view once the Activity is finishing, since the response can arrive
                // after the screen is closing.
                if (null != activity && !activity.isFinishing()) {
                    if (t.isOk()) {
                        view.returnCourseDetail(t.getData());
                    } else {
                        // A non-OK response shows the server message and leaves the view
                        // unchanged.
                        ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                    }
                }
            }

            // The toast goes through the application instance rather than context, and this path
            // has no Activity check.
            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(), errMsg);
            }
        });
    }

    @Override
    public void getUnitList(String schoolId, String departmentId, String subjectId, String courseId,String page) {
        model.getUnitList(context, schoolId, departmentId, subjectId, courseId,page, new OnLoadListener<UnitsInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<UnitsInfo> t) {
                Activity activity = (Activity) context;
                if (null != activity && !activity.isFinishing()) {
                    if (t.isOk()) {
                        view.returnUnitList(t.getData());
                    } else {
                        // Null tells the view the load produced no units; unlike the other
                        // requests, a non-OK response here shows no toast.
                        view.returnUnitList(null);
                    }
                }
            }

            @Override
            public void onLoadFailed(String errMsg) {
                // On failure, the toast and the null result are both delivered without the
                // Activity liveness check used on success.
                ToastUtil.showShort(MyApplication.getInstance(), errMsg);
                view.returnUnitList(null);
            }
        });
    }

    @Override
    public void postsComments(String type, String id,int page) {
        // page goes to the model as an int, unlike the String pages of the other list requests.
        model.getPostsComments(context, type, id,page, new OnLoadListener<ReturnPostsComments>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ReturnPostsComments> t) {
                Activity activity = (Activity) context;
                if (null != activity && !activity.isFinishing()) {
                    if (t.isOk()) {
                        view.returnPostsComments(t.getData());
                    } else {
                        // As with units, a non-OK response yields null with no toast.
                        view.returnPostsComments(null);
                    }
                }
            }

            @Override
            public void onLoadFailed(String errMsg) {
                // Here null reaches the view before the toast, the reverse of the order used on
                // unit-list failure.
                view.returnPostsComments(null);
                ToastUtil.showShort(MyApplication.getInstance(), errMsg);
            }
        });
    }

    @Override
    public void sendComments(String type, String id, String content) {
        // On success, the view receives the PostsCommentsData returned for the posted comment.
        model.sendComments(context, type, id, content, new OnLoadListener<PostsCommentsData>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<PostsCommentsData> t) {
                Activity activity = (Activity) context;
                if (null != activity && !activity.isFinishing()) {
                    if (t.isOk()) {
                        view.returnSendComments(t.getData());
                    } else {
                        ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                    }
                }
            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(), errMsg);
            }
        });
    }

    @Override
    public void getCourseIntros(String schoolId, String departmentId, String subjectId, String courseId) {
        // Takes the same ids as getUnitList but no page, and answers through returnCourseIntros.
        model.getCourseIntros(context, schoolId, departmentId,subjectId, courseId, new OnLoadListener<CoursesInfo>() {


            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<CoursesInfo> t) {
                Activity activity = (Activity) context;
                if (null != activity && !activity.isFinishing()) {
                    if (t.isOk()) {
                        view.returnCourseIntros(t.getData());
                    } else {
                        ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                    }
                }
            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(), errMsg);
            }
        });
    }

    @Override
    public void getSubjectsList(String schoolId, String departmentId, String page) {
        // Pages through the subjects of one department; a non-OK response only shows a toast, and
        // the view is not called.
        model.getSubjectsList(context, schoolId, departmentId, page, new OnLoadListener<CourseCategoryInfo>() {


            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<CourseCategoryInfo> t) {
                Activity activity = (Activity) context;
                if (null != activity && !activity.isFinishing()) {
                    if (t.isOk()) {
                        view.returnSubjectList(t.getData());
                    } else {
                        ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                    }
                }
            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(), errMsg);
            }
        });
    }
}
