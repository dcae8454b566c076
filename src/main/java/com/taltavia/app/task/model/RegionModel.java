/*
 * Forwards region, location, school and department lookups to BaseApiService through NetUtil.load,
 * one request per call with no shared state. Page arguments are passed on as strings, unchanged.
 */
package com.taltavia.app.task.model;

import android.content.Context;

import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.utils.NetUtil;
import com.taltavia.mvp.net.XApi;
import com.taltavia.app.data.ReturnSchoolProInfo;
import com.taltavia.app.data.course.SchoolsInfo;
import com.taltavia.app.data.examenter.SchoolProInfo;
import com.taltavia.app.data.register.regions;

public class RegionModel {

    /**
     * 地区列表；第二个参数是页码（同 getSchoolDepartmentByRegionId），接口不按 pid 过滤
     */
    public void region(Context context, String pid, String page, OnLoadListener<regions> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).regions(page), listener);
    }

    public void location(Context context, String provinceId, OnLoadListener<String> listener) {
        // The location reply is handed to the listener as a String rather than as a data class.
        NetUtil.load(context, XApi.get(BaseApiService.class).location(provinceId), listener);
    }

    public void getSchoolList(Context context, String schoolId, OnLoadListener<SchoolsInfo> listener) {
        // schoolId is the only value passed for the school list request.
        NetUtil.load(context, XApi.get(BaseApiService.class).getSchoolList(schoolId), listener);
    }

    public void getDepartmentsList(Context context, String schoolId, String page, OnLoadListener<SchoolProInfo> listener) {
        // Lists one school's departments, paged. Unlike getSchoolDepartmentByRegionId, it is keyed
        // by school rather than by region and replies with SchoolProInfo.
        NetUtil.load(context, XApi.get(BaseApiService.class).getDepartmentsList(schoolId, page), listener);
    }

    public void getSchoolDepartmentByRegionId(Context context, String regionId, String page, OnLoadListener<ReturnSchoolProInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getSchoolDepartmentByRegionId(regionId, page), listener);
    }
}
