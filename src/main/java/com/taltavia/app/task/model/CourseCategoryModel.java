/*
 * Thin wrappers that build course-related calls on BaseApiService, obtained through XApi. Each
 * hands its call and the caller's listener to NetUtil.load, which delivers the result. Most
 * methods map their arguments straight onto one endpoint. getPostsComments also picks one of three
 * endpoints by the comment type and turns the page number into a string.
 */
package com.taltavia.app.task.model;

import android.content.Context;

import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.utils.NetUtil;
import com.taltavia.mvp.net.XApi;
import com.taltavia.app.Constants;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.data.ReturnPostsComments;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.CoursesInfo;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.course.UnitsInfo;

public class CourseCategoryModel {

    public void courseDetail(Context context, String schoolId, String departmentId, String subjectId, OnLoadListener<SubjectsInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).courseDetail(schoolId, departmentId, subjectId), listener);
    }

    /**
     * The page arrives already as a String here; the caller does the conversion.
     */
    public void getUnitList(Context context, String schoolId, String departmentId, String subjectId, String courseId, String page, OnLoadListener<UnitsInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getUnitList(schoolId, departmentId, subjectId, courseId, page), listener);
    }

    /**
     * 评论列表：资讯 / 课程 / 课程节（unit）
     */
    public void getPostsComments(Context context, String type, String id, int page, OnLoadListener<ReturnPostsComments> listener) {
        // One service instance serves whichever of the three calls is chosen below.
        BaseApiService api = XApi.get(BaseApiService.class);
        // The comment endpoints take the page as a string, so 2 becomes "2".
        String p = String.valueOf(page);
        // COMMENT_TYPE_POST selects post comments and COMMENT_TYPE_COURSE course comments; any
        // other value, null included, selects the unit comments endpoint.
        NetUtil.load(context, Constants.COMMENT_TYPE_POST.equals(type) ? api.getPostsComments(id, p)
                : Constants.COMMENT_TYPE_COURSE.equals(type) ? api.getCourseComments(id, p) : api.getUnitComments(id, p), listener);
    }

    public void sendComments(Context context, String type, String id, String content, OnLoadListener<PostsCommentsData> listener) {
        // Unlike getPostsComments, the type here is sent to the server as a parameter instead of
        // choosing an endpoint.
        NetUtil.load(context, XApi.get(BaseApiService.class).sendComments(type, id, content), listener);
    }

    public void getCourseIntros(Context context, String schoolId, String departmentId, String subjectId, String courseId, OnLoadListener<CoursesInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getCourseIntros(schoolId, departmentId, subjectId, courseId), listener);
    }

    /**
     * The page is passed as a String, like getUnitList and unlike getPostsComments.
     */
    public void getSubjectsList(Context context, String schoolId, String departmentId, String page, OnLoadListener<CourseCategoryInfo> listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).getSubjectsList(schoolId, departmentId, page), listener);
    }
}
