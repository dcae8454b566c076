/*
 * Declares the Retrofit endpoints for study schedules, learned and pending subjects, unit outlines
 * and knowledge points, forum comments, orders, department changes, file upload, update checks and
 * video addresses. Each method returns an RxJava Observable that makes the HTTP call when
 * subscribed and emits the server's BaseResponse wrapping the named bean type. Each {name}
 * placeholder in a path is filled from the matching @Path argument, and @Query arguments are
 * appended as query parameters, with page carrying the page number for list endpoints.
 */
package com.taltavia.app.api;

import com.taltavia.app.data.DepartmentBean;
import com.taltavia.app.data.TalkingBean;
import com.taltavia.app.data.VideoBean;
import com.taltavia.app.data.calendar.DayCourseBean;
import com.taltavia.app.data.detailcourse.ChapterBean;
import com.taltavia.app.data.detailcourse.UnitTalkBean;
import com.taltavia.app.data.history.HistoryBean;
import com.taltavia.app.data.history.HistoryDetailBean;
import com.taltavia.app.data.learn.DelaySubjectDetailBean;
import com.taltavia.app.data.learn.DelaySubjectsBean;
import com.taltavia.app.data.learn.StatusBean;
import com.taltavia.app.data.personal.OrderListBean;
import com.taltavia.app.data.personal.PicBean;
import com.taltavia.app.data.personal.RightsBean;
import com.taltavia.app.module.upgrade.UpdateVersionDataBean;
import com.taltavia.app.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BookApi {
    //今日课程
    @GET("/v2/study/units/today/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse<DayCourseBean>> getTodayClass(
            @Path("school_id") String school_id,
            @Path("department_id") String department_id
    );

    //获取历史课程
    @GET("/v2/study/units/schools/{school_id}/departments/{department_id}/{date}")
    Observable<BaseResponse<DayCourseBean>> getDayCourse(
            @Path("school_id") String school_id,
            @Path("department_id") String department_id,
            @Path("date") String date
    );

    //已学学科
    @GET("/v2/study/history/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse<HistoryBean>> getReviewsList(
            @Path("school_id") String school_id,
            @Path("department_id") String department_id,
            @Query("page") int page
    );

    //未学学科
    @GET("/v2/study/delay/subjects/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse<DelaySubjectsBean>> getDelayList(
            @Path("school_id") String school_id,
            @Path("department_id") String department_id,
            @Query("page") int page
    );

    //已学课程详细
    @GET("/v2/study/history/schools/{school_id}/departments/{department_id}/subjects/{subject_id}")
    Observable<BaseResponse<HistoryDetailBean>> getReviewsDetail(
            @Path("school_id") String school_id,
            @Path("department_id") String department_id,
            @Path("subject_id") int subject_id,
            @Query("page") int page
    );

    //未学课程详细
    @GET("/v2/study/delays/schools/{school_id}/departments/{department_id}/subjects/{subject_id}")
    Observable<BaseResponse<DelaySubjectDetailBean>> getDelayDetail(
            @Path("school_id") String school_id,
            @Path("department_id") String department_id,
            @Path("subject_id") int subject_id,
            @Query("page") int page
    );

    //学习进度
    @GET("/v2/study/progress/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse<StatusBean>> getStatusLearn(
            @Path("school_id") String school_id,
            @Path("department_id") String department_id
    );

    //目录
    @GET("/v2/school/schools/{school_id}/departments/{department_id}/subjects/{subject_id}/courses/{course_id}/units/{unit_id}/intro")
    Observable<BaseResponse<ChapterBean>>  getManuInfo(
            @Path("school_id") String school_id,
            @Path("department_id") String department_id,
            @Path("subject_id") String subject_id,
            @Path("course_id") String course_id,
            @Path("unit_id") String unit_id
    );




    //知识点
    @GET("/v2/school/schools/{school_id}/departments/{department_id}/subjects/{subject_id}/courses/{course_id}/units/{unit_id}/point")
    Observable<BaseResponse<ChapterBean>>  getChapterInfo(
            @Path("school_id") String school_id,
            @Path("department_id") String department_id,
            @Path("subject_id") String subject_id,
            @Path("course_id") String course_id,
            @Path("unit_id") String unit_id
    );


    //论坛评论
    @GET("/v1/posts/post/{id}/comments")
    Observable<BaseResponse<TalkingBean>> getTalkingList(
            @Path("id")String id
    );

    //课程论坛
    @GET("/v2/course/units/{unit_id}/comments")
    Observable<BaseResponse<UnitTalkBean>> getUnitTalkingList(
            @Path("unit_id")String unit_id,
            @Query("page") int page
    );

    //个人已学课程
    @GET("/v2/user/users/profile/me/subjects")
    Observable<BaseResponse<HistoryBean>> getHistoryList(

    );

    //个人已学课程详细
    @GET("/v2/user/users/profile/me/schools/{school_id}/departments/{department_id}/subjects/{subject_id}")
    Observable<BaseResponse<HistoryDetailBean>> getHistoryDetail(
            @Path("school_id") String school_id,
            @Path("department_id") String department_id,
            @Path("subject_id") int subject_id,
            @Query("page") int page
    );

    /**
     * 上传文件
     */
    @Multipart
    @POST("/v2/util/upload/oss")
    Observable<BaseResponse<PicBean>> uploadFiles(@PartMap Map<String, RequestBody> partMap);

    //系所礼包
    @GET("/v2/apply/benefits/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse<RightsBean>>  getOrderRights(
            @Path("school_id") String school_id,
            @Path("department_id") String department_id
    );

    //订单
    @GET("/v2/user/users/orders")
    Observable<BaseResponse<OrderListBean>>  getOrderList(
            @Query("page") int page
    );

    //获取科系
    @GET("/v2/user/users/departments")
    Observable<BaseResponse<DepartmentBean>> getDepartments();

    //更新专业
    @PATCH("/v2/user/users/departments")
    Observable<BaseResponse<String>> updateProfession(@Query("school_id") String school_id,
                                                      @Query("department_id") String department_id);

    //APP升级
    @GET("/v2/util/update/check")
    Observable<BaseResponse<UpdateVersionDataBean>> checkUpdate(@Query("app_name") String app_name,
                                                                @Query("platform") String platform,
                                                                @Query("version") String version);

    //获取M3U8 视频地址
    @GET
    Observable<BaseResponse<VideoBean>> requestVideoM3U8(@Url String url, @Query("video_id") String video_id);


}
