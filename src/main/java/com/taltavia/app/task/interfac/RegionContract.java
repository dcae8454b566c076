/*
 * Declares requests for walking a region hierarchy and for finding the schools, departments and
 * subjects within it. Each request answers through one View callback.
 */
package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.SchoolsInfo;
import com.taltavia.app.data.examenter.SchoolProInfo;
import com.taltavia.app.data.register.CityInfo;

import java.util.List;

public class RegionContract {

    public interface  Presenter extends BasePresenter {
        void region(String pid, String page);

        /**
         * getSchoolList answers through returnSchoolList with one SchoolsInfo, while
         * getSchoolDepartmentByRegionId answers with a list of them.
         */
        void getSchoolList(String schoolId);

        /**
         * location answers through returnLocation with a plain String rather than a data object.
         */
        void location(String provinceId);

        void getSubjectsList(String schoolId, String departmentId, String page);

        void getSchoolDepartmentByRegionId(String regionId, String page);

        void getDepartmentsList(String schoolId, String page);
    }

    public interface View extends BaseView<Presenter>{

        void returnSchoolList(SchoolsInfo data);

        void returnRegion(List<CityInfo> data);

        void returnLocation(String locationInfo);

        void returnSubjectList(CourseCategoryInfo data);

        void returnSchoolDepartmentByRegionId(List<SchoolsInfo> data);

        void returnDepartmentsList(SchoolProInfo data);
    }

}
