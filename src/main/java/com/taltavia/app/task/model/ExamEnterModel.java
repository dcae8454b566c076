/*
 * Wrappers for the enrollment steps of one school department: fetching the policy, submitting
 * applicant details, fetching the notice and requesting payment order info. Each builds its
 * BaseApiService call through XApi and hands it with the listener to NetUtil.load.
 */
package com.taltavia.app.task.model;

import android.content.Context;

import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.utils.NetUtil;
import com.taltavia.mvp.net.XApi;
import com.taltavia.app.data.CommonInfo;
import com.taltavia.app.data.NoticeInfo;
import com.taltavia.app.data.ReturnInfo;
import com.taltavia.app.data.register.ReturnPolicyInfo;

public class ExamEnterModel {

    public void getSchoolPolicy(Context context, String schoolId, String departmentId, OnLoadListener<ReturnPolicyInfo> listener) {
        // Both ids come from the caller; this model reads no stored user data.
        NetUtil.load(context, XApi.get(BaseApiService.class).getSchoolPolicy(schoolId, departmentId), listener);
    }

    /**
     * The arguments are sent in declaration order; all of them are Strings, so swapping two still
     * compiles but sends the values into the wrong fields.
     */
    public void postDepartmentData(Context context, String schoolId, String departmentId, String real_name, String id_card_no, String mobile,
                                   String wechat, String email, String address, String education, String institute, OnLoadListener<ReturnInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).postDepartmentData(schoolId, departmentId, real_name, id_card_no,
                mobile, wechat, email, address, education, institute), listener);
    }

    public void getSchoolNotice(Context context, String schoolId, String departmentId, OnLoadListener<NoticeInfo> listener) {
        // Uses the same school and department pair as getSchoolPolicy.
        NetUtil.load(context, XApi.get(BaseApiService.class).getSchoolNotice(schoolId, departmentId), listener);
    }

    /**
     * payType is passed to the endpoint as given; this model does not check it.
     */
    public void getPayOrderInfo(Context context, String schoolId, String departmentId, String payType, OnLoadListener<CommonInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getPayOrderInfo(schoolId, departmentId, payType), listener);
    }
}
