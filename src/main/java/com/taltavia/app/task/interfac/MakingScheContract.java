package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;
import com.taltavia.app.data.schedule.ReturnScheduleInfo;
import com.taltavia.app.data.schedule.ScheduleInfo;

import java.util.List;

/**
 * Contract for building a schedule. Every request takes an int type first, then the school and
 * department ids.
 */
public class MakingScheContract {

    public interface  Presenter extends BasePresenter {
        /**
         * 智能规划-标准
         * @param schoolId
         * @param departmentId
         */
        void getApplySimple(int type,String schoolId, String departmentId);

        /**
         * 智能规划-推荐
         * @param schoolId
         * @param departmentId
         */
        void getApplyRecommend(int type,String schoolId, String departmentId);

        /**
         * 自定义时间安排
         * @param schoolId
         * @param departmentId
         */
        void getApplyCustom(int type,String schoolId, String departmentId);

        /**
         * 提交我申请过的课程
         * @param schoolId
         * @param departmentId
         */
        void submitApplyApplied(int type,String schoolId, String departmentId, List<String> subjectIdList);

        /**
         * 提交自定义时间
         * @param schoolId
         * @param departmentId
         * @param weeks
         */
        void submitApplyCustom(int type,String schoolId, String departmentId, List<String> weeks);

        /**
         * 获取自由选课
         * @param schoolId
         * @param departmentId
         */
        void getApplyFreeSubjects(int type,String schoolId, String departmentId);

        /**
         * 删除自由选课
         * @param schoolId
         * @param departmentId
         */
        void deleteApplyFreeSubjects(int type,String schoolId, String departmentId);

        /**
         * 提交自由选课
         * @param schoolId
         * @param departmentId
         * @param subjectIdList
         */
        void submitApplyFreeSubjects(int type,String schoolId, String departmentId, List<String> subjectIdList);
    }

    /**
     * Submit and delete results carry no data. Only the get calls deliver a schedule object.
     */
    public interface View extends BaseView<Presenter>{
        void returnSubmitApplyApplied();

        void returnApplySimple(ScheduleInfo data);

        /**
         * The custom result uses ReturnScheduleInfo, while the simple and free-subject results use
         * ScheduleInfo.
         */
        void returnApplyCustom(ReturnScheduleInfo data);

        void returnSubmitApplyCustom();

        void returnApplyFreeSubjects(ScheduleInfo data);

        void returnDeleteApplyFreeSubjects();

        void returnSubmitApplyFreeSubjects();

        /**
         * Recommend shares the ReturnScheduleInfo shape with custom, not the ScheduleInfo of
         * simple.
         */
        void returnApplyRecommend(ReturnScheduleInfo data);
    }

}
