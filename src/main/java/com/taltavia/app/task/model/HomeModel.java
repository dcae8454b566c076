/*
 * Wraps the home-screen requests. Each method builds a call on the BaseApiService proxy from XApi
 * and hands it to NetUtil.load, which runs it and reports to the listener. The class holds no
 * state, so its methods can be called in any order and on any instance.
 */
package com.taltavia.app.task.model;

import android.content.Context;

import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.utils.NetUtil;
import com.taltavia.mvp.net.XApi;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.home.HomeInfo;
import com.taltavia.app.data.home.ReturnKnowledgeInfo;
import com.taltavia.app.data.schedule.ScheduleInfo;

public class HomeModel {

    public void getBanners(Context context, String position, OnLoadListener<HomeInfo> listener) {
        // position is forwarded unchanged; this method neither checks nor maps it.
        NetUtil.load(context, XApi.get(BaseApiService.class).getBanners(position), listener);
    }

    public void getPosts(Context context, String page, OnLoadListener<HomeInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getPosts(page), listener);
    }

    public void getDepartments(Context context, String page, OnLoadListener<HomeInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getDepartments(page), listener);
    }

    public void getCourseNormal(Context context, String type, String page, OnLoadListener<CourseCategoryInfo> listener) {
        // type and page both go through as strings, so a caller holding numbers must convert them
        // first.
        NetUtil.load(context, XApi.get(BaseApiService.class).getCourseNormal(type, page), listener);
    }

    public void getExamTime(Context context, String schoolId, String departmentId, OnLoadListener<ScheduleInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getExamTime(schoolId, departmentId), listener);
    }

    public void getKnowledgeBible(Context context, OnLoadListener<ReturnKnowledgeInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getKnowledgeBible(), listener);
    }
}
