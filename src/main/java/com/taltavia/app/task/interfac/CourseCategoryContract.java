/*
 * Pairs the requests a course-category screen can make of its presenter with the callbacks that
 * carry the results back to the view. Each Presenter request has one matching View return method.
 * For example, getUnitList answers through returnUnitList with a UnitsInfo, and courseDetail
 * answers through returnCourseDetail with a SubjectsInfo.
 */
package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.data.ReturnPostsComments;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.CoursesInfo;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.course.UnitsInfo;

/**
 *  科目分类列表契约类
 */
public class CourseCategoryContract {

    public interface  Presenter extends BasePresenter {
        void getSubjectsList(String schoolId, String departmentId, String page);

        void courseDetail(String schoolId, String departmentId, String subjectId);

        void getUnitList(String schoolId, String departmentId, String subjectId,String courseId, String page);

        /**
         * Page is an int here, while the other list requests take their page as a String.
         */
        void postsComments(String type, String id, int page);

        void sendComments(String type, String id, String content);

        void getCourseIntros(String schoolId, String departmentId, String subjectId, String courseId);
    }

    public interface View extends BaseView<Presenter>{
        void returnSubjectList(CourseCategoryInfo data);

        void returnCourseDetail(SubjectsInfo data);

        void returnUnitList(UnitsInfo data);

        void returnPostsComments(ReturnPostsComments returnPostsComments);

        void returnSendComments(PostsCommentsData data);

        void returnCourseIntros(CoursesInfo data);
    }

}
