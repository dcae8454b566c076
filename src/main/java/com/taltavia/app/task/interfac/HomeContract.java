/*
 * Declares the home screen's requests for departments, posts, banners, course lists, knowledge
 * content and exam time, with one View callback returning each result.
 */
package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.home.BannersInfo;
import com.taltavia.app.data.home.DepartmentsInfo;
import com.taltavia.app.data.home.PostsInfo;
import com.taltavia.app.data.home.ReturnKnowledgeInfo;

import java.util.List;

public class HomeContract {

    public interface  Presenter extends BasePresenter {
        void getDepartments(String page);

        void getPosts(String page);

        void getBanners(String position);

        void getCourseNormal(String type, String page);

        void getKnowledgeBible();

        /**
         * getExamTime answers through returnExamTime, which carries no data.
         */
        void getExamTime(String schoolId, String departmentId);
    }

    public interface View extends BaseView<Presenter>{
        void returnGetDepartments(List<DepartmentsInfo> data);

        void returnGetPosts(List<PostsInfo> data);

        void returnGetBanners(List<BannersInfo> data);

        /**
         * The type argument lets the view tell which getCourseNormal request the data answers,
         * since several types share this one callback.
         */
        void returnGetCourseNormal(String type, CourseCategoryInfo data);

        void returnKnowledgeBible(ReturnKnowledgeInfo data);

        void returnExamTime();
    }

}
