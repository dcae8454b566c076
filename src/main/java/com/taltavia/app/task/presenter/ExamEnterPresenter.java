/*
 * Sends school notice, policy, payment order and applicant data requests through an ExamEnterModel
 * and forwards the results to the view given to the constructor. Each method passes the shared
 * context, its arguments and an OnLoadListener. On success, the listener checks that the context's
 * Activity is not finishing before it acts. Failures always toast errMsg, but handling of a
 * success response differs per request. Some toast the server message on every reply, some only on
 * a non-OK reply, and the policy request shows nothing on a non-OK reply.
 */
package com.taltavia.app.task.presenter;

import android.app.Activity;
import android.content.Context;

import com.taltavia.app.MyApplication;
import com.taltavia.app.data.CommonInfo;
import com.taltavia.app.data.NoticeInfo;
import com.taltavia.app.data.ReturnInfo;
import com.taltavia.app.data.register.ReturnPolicyInfo;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.task.interfac.ExamEnterContract;
import com.taltavia.app.task.model.ExamEnterModel;
import com.taltavia.mvp.toast.ToastUtil;

public class ExamEnterPresenter implements ExamEnterContract.Presenter {

    private ExamEnterContract.View view;
    private ExamEnterModel model;
    /**
     * Cast to Activity in each success callback, so it must be an Activity.
     */
    private Context context;

    public ExamEnterPresenter(Context context, ExamEnterContract.View view){
        this.context = context;
        this.view = view;
        model = new ExamEnterModel();
        // Hands this presenter to the view so the view can issue requests.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getSchoolPolicy(String schoolId, String departmentid) {
        // The model's result is a ReturnPolicyInfo, but only its benefits list reaches the view,
        // matching returnSchoolPolicy's List<CommonInfo>.
        model.getSchoolPolicy(context, schoolId, departmentid, new OnLoadListener<ReturnPolicyInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ReturnPolicyInfo> t) {
                Activity activity = (Activity) context;
                if (null != activity && !activity.isFinishing()) {
                    // A non-OK response is dropped silently, with no toast and no view call.
                    if (t.isOk()) {
                        view.returnSchoolPolicy(t.getData().getBenefits());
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
    public void postDepartmentData(String schoolId, String departmentId, String real_name, String id_card_no, String mobile, String wechat, String email, String address, String education, String institute) {
        // Sends every applicant field as given; this presenter checks none of them.
        model.postDepartmentData(context, schoolId, departmentId, real_name, id_card_no, mobile, wechat, email, address, education, institute, new OnLoadListener<ReturnInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse t) {
                Activity activity = (Activity) context;
                if (null != activity && !activity.isFinishing()) {
                    // The server message is toasted before the OK check, so it shows for both
                    // accepted and rejected submissions.
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                    if (t.isOk()) {
                        // The view only learns of success; on rejection, the toast above is its
                        // only feedback.
                        view.returnDepartmentData();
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
    public void getSchoolNotice(String schoolId, String departmentId) {
        model.getSchoolNotice(context, schoolId, departmentId, new OnLoadListener<NoticeInfo>() {

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<NoticeInfo> t) {
                Activity activity = (Activity) context;
                if (null != activity && !activity.isFinishing()) {
                    // The notice request likewise toasts the server message on every live reply,
                    // then passes data on only when the reply is OK.
                    ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                    if (t.isOk()) {
                        view.returnSchoolNotice(t.getData());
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
    public void getPayOrderInfo(String schoolId, String departmentId, String payType) {
        model.getPayOrderInfo(context, schoolId, departmentId, payType, new OnLoadListener<CommonInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<CommonInfo> t) {
                Activity activity = (Activity) context;
                if (null != activity && !activity.isFinishing()) {
                    if (t.isOk()) {
                        view.returnPayOrderInfo(t.getData());
                    } else {
                        // Unlike the notice request, the message is toasted only for a non-OK
                        // reply.
                        ToastUtil.showShort(MyApplication.getInstance(), t.getMessage());
                    }
                }
            }

            @Override
            public void onLoadFailed(String errMsg) {
                // Failures skip the Activity check and never call the view.
                ToastUtil.showShort(MyApplication.getInstance(), errMsg);
            }
        });
    }
}
