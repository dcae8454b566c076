/*
 * Declares the requests and callbacks for a screen that loads school notices, policy items and
 * payment order details and that submits an applicant's personal data. Each Presenter request
 * answers through the View method with the matching name.
 */
package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;
import com.taltavia.app.data.CommonInfo;
import com.taltavia.app.data.NoticeInfo;

import java.util.List;

public class ExamEnterContract {

    public interface  Presenter extends BasePresenter {

        void getSchoolNotice(String schoolId, String departmentId);

        void getSchoolPolicy(String schoolId, String departmentId);

        void getPayOrderInfo(String schoolId, String departmentId, String payType);

        void postDepartmentData(String schoolId, String departmentId, String real_name, String id_card_no, String mobile, String wechat, String email, String address, String education, String institute);
    }

    public interface View extends BaseView<Presenter>{

        void returnSchoolNotice(NoticeInfo data);

        void returnSchoolPolicy(List<CommonInfo> data);

        void returnPayOrderInfo(CommonInfo data);

        /**
         * Carries no data; it only signals that the submission was accepted.
         */
        void returnDepartmentData();
    }

}
