/*
 * Loads location and school data for selection screens: regions by parent id and page, a location
 * string for a province, schools, departments of a school, school departments by region, and
 * subjects of a department. Each public method starts an asynchronous request on RegionModel, or
 * on a new CourseCategoryModel for subjects. Its success callback forwards the payload to the
 * matching view method. Every success callback first checks that the hosting activity still exists
 * and is not finishing. Error and failure paths show the message as a short toast, except in
 * getSubjectsList, which stays silent.
 */
package com.taltavia.app.task.presenter;

import android.app.Activity;
import android.content.Context;

import com.taltavia.app.MyApplication;
import com.taltavia.app.data.ReturnSchoolProInfo;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.SchoolsInfo;
import com.taltavia.app.data.examenter.SchoolProInfo;
import com.taltavia.app.data.register.regions;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.task.interfac.RegionContract;
import com.taltavia.app.task.model.CourseCategoryModel;
import com.taltavia.app.task.model.RegionModel;
import com.taltavia.mvp.toast.ToastUtil;

public class RegionPresenter implements RegionContract.Presenter {

    private Context context;
    private RegionContract.View view;
    private RegionModel model;

    /**
     * Keeps the context for later, because every success callback casts it to Activity to check
     * whether the screen is still open.
     */
    public RegionPresenter(Context context, RegionContract.View view) {

        this.context = context;
        this.view = view;
        model = new RegionModel();
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void region(String pid, String page) {

        // pid and page are passed through unchanged, and only the region list inside the response
        // reaches the view.
        model.region(context, pid, page, new OnLoadListener<regions>() {

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<regions> t) {
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    view.returnRegion(t.getData().getRegions());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(),t.getMessage());
                }

            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(),errMsg);
            }
        });

    }

    @Override
    public void location(String provinceId) {


        // The province id goes straight to the model, and no other state of the presenter is
        // involved.
        model.location(context, provinceId, new OnLoadListener<String>() {

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<String> t) {
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    // The location result is read from the response message, not from its data
                    // field.
                    view.returnLocation( t.getMessage());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(),t.getMessage());
                }

            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(),errMsg);
            }
        });

    }

    @Override
    public void getSchoolList(String schoolId) {

        // The full SchoolsInfo object is handed to the view without unwrapping.
        model.getSchoolList(context, schoolId, new OnLoadListener<SchoolsInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<SchoolsInfo> t) {
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                  view.returnSchoolList(t.getData());
                } else {
                   ToastUtil.showShort(MyApplication.getInstance(),t.getMessage());
                }

            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(),errMsg);

            }
        });
    }

    @Override
    public void getDepartmentsList(String schoolId, String page) {

        // schoolId and page select which page of departments the model requests.
        model.getDepartmentsList(context, schoolId,page, new OnLoadListener<SchoolProInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<SchoolProInfo> t) {
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Success is tested here as error code 0 rather than through isOk, as quick_login
                // in RegisterPresenter also does.
                if (t.getError()==0) {
                    view.returnDepartmentsList(t.getData());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(),t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(),errMsg);
            }
        });

    }

    @Override
    public void getSchoolDepartmentByRegionId(String regionId, String page) {

        // The result type is ReturnSchoolProInfo, whose inner data is what the view consumes.
        model.getSchoolDepartmentByRegionId(context, regionId, page, new OnLoadListener<ReturnSchoolProInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ReturnSchoolProInfo> t) {
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    // Unwraps the inner data of ReturnSchoolProInfo before handing it over.
                    view.returnSchoolDepartmentByRegionId(t.getData().getData());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(),t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(),errMsg);
            }
        });
    }

    @Override
    public void getSubjectsList(String schoolId, String departmentId, String page) {
        // A fresh CourseCategoryModel is made on each call, since the presenter itself holds only
        // a RegionModel.
        CourseCategoryModel courseCategoryModel = new CourseCategoryModel();
        courseCategoryModel.getSubjectsList(context, schoolId, departmentId, page, new OnLoadListener<CourseCategoryInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<CourseCategoryInfo> t) {
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // A non-ok response produces neither a toast nor a view call, so the view hears
                // nothing back in that case.
                if (t.isOk()) {
                    view.returnSubjectList(t.getData());
                }
            }

            // Load failures are ignored as well.
            @Override
            public void onLoadFailed(String errMsg) {

            }
        });
    }
}
