/*
 * Declares the app's REST calls as a Retrofit interface: each method pairs an HTTP verb and
 * relative path with parameters, and Retrofit builds the implementation that turns a call into an
 * RxJava Observable emitting one BaseResponse wrapping the typed payload. @Path values fill braces
 * in the path, @Query values go on the URL, and @Field values form a URL-encoded body, which is
 * why each method using @Field also carries @FormUrlEncoded. The request runs only when the
 * Observable is subscribed. Paths starting with a slash resolve from the host root, while the
 * others resolve relative to the base URL.
 */
package com.taltavia.app.net;

import com.taltavia.app.data.CommonInfo;
import com.taltavia.app.data.IMInfo;
import com.taltavia.app.data.NoticeInfo;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.data.ReturnPostsComments;
import com.taltavia.app.data.ReturnSchoolProInfo;
import com.taltavia.app.data.TagListBean;
import com.taltavia.app.data.YearBean;
import com.taltavia.app.data.answer.ReturnQuestionInfo;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.CoursesInfo;
import com.taltavia.app.data.course.SchoolsInfo;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.course.UnitsInfo;
import com.taltavia.app.data.examenter.SchoolProInfo;
import com.taltavia.app.data.home.DepartmentsInfo;
import com.taltavia.app.data.home.HomeInfo;
import com.taltavia.app.data.home.PostsInfo;
import com.taltavia.app.data.home.ReturnKnowledgeInfo;
import com.taltavia.app.data.personal.PersonalBean;
import com.taltavia.app.data.personal.ReportBean;
import com.taltavia.app.data.register.ReturnPolicyInfo;
import com.taltavia.app.data.register.ReturnRegisterInfo;
import com.taltavia.app.data.register.SplashInfo;
import com.taltavia.app.data.register.regions;
import com.taltavia.app.data.schedule.ReturnScheduleInfo;
import com.taltavia.app.data.schedule.ScheduleInfo;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 网络请求接口
 */

public interface BaseApiService {


    /**
     * Sends a POST with no body: the user id travels only as the user_id query parameter, so for
     * id 42 the request line reads v2/im/user?user_id=42. A null id makes Retrofit leave the
     * parameter out rather than send an empty value. The reply is converted into IMInfo inside
     * BaseResponse, and the next three methods return the same payload type, so lookups by app
     * user id and by IM id, the token call and the cs call all share one result model. No
     * Authorization header is declared here, unlike logout, which takes it as an explicit
     * argument.
     */
    @POST("v2/im/user")
    Observable<BaseResponse<IMInfo>> getImUserInfo(@Query("user_id") String user_id);

    /**
     * Returns the same IMInfo payload as getImUserInfo, but keyed by the imid query parameter of a
     * bodyless POST. For imid "abc" the URL becomes v2/im/userbyimid?imid=abc. Retrofit
     * URL-encodes query values, so spaces or ampersands in an id are escaped rather than splitting
     * the query string. The two lookups differ only in path and parameter name. Like every method
     * here, it returns a cold Observable, so each subscription issues a fresh HTTP request and
     * nothing is reused between subscriptions.
     */
    @POST("v2/im/userbyimid")
    Observable<BaseResponse<IMInfo>> getImUserInfoByIMID(@Query("imid") String imid);

    /**
     * Takes no arguments and declares no path placeholders, query parameters or body, so every
     * call builds the identical request. The result arrives as IMInfo in the BaseResponse wrapper,
     * the same type the user lookups return. The Observable emits a single response and then
     * completes, so a subscriber's onNext runs once before onComplete. If the HTTP call fails or
     * the body cannot be converted into the declared type, onError runs instead and onNext is
     * never reached.
     */
    @POST("v2/im/token")
    Observable<BaseResponse<IMInfo>> imToken();

    @POST("v2/im/cs")
    Observable<BaseResponse<IMInfo>> getImCs();

    /***
     * 测试接口
     **/
    @GET("v2")
    Observable<BaseResponse<String>> test();

    /***
     * 获取验证码
     */
    @POST("v2/util/sms/fetch")
    Observable<BaseResponse> smsFetch(@Query("mobile") String mobile, @Query("auth") String auth, @Query("type") String type);

    /***
     * 获取Auth码
     **/
    @GET("api/v2/makeidentity")
    Observable<BaseResponse<String>> makeidentity();

    /***
     * 注册账号
     */
    @FormUrlEncoded
    @POST("v2/auth/register")
    Observable<BaseResponse<ReturnRegisterInfo>> register(@Field("mobile") String mobile, @Field("password") String password,
                                                          @Field("code") String code);

    /**
     * 登录
     *
     * @param mobile   手机号
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("v2/auth/login")
    Observable<BaseResponse<ReturnRegisterInfo>> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * 快速登录
     *
     * @param mobile 手机号
     * @param code   验证码
     * @return json
     */

    @FormUrlEncoded
    @POST("v2/auth/quick_login")
    Observable<BaseResponse<ReturnRegisterInfo>> quick_login(@Field("mobile") String mobile, @Field("code") String code);

    /***
     * 重置密码
     **/
    @FormUrlEncoded
    @POST("v2/auth/reset_password")
    Observable<BaseResponse<JsonObject>> resetPassword(@Field("mobile") String mobile, @Field("code") String code,
                                                       @Field("password") String password);

    /***
     * 验证验证码
     **/
    @FormUrlEncoded
    @POST("v2/utils/sms/verify")
    Observable<BaseResponse<String>> smsVerify(@Field("mobile") String mobile, @Field("code") String code);

    /***
     * 登出
     **/
    @POST("v2/auth/logout")
    Observable<BaseResponse> logout(@Header("Authorization") String authorization);

    /***
     * 获取开放城市
     **/
    @GET("v2/util/regions/opened")
    Observable<BaseResponse<regions>> regionsOpen(@Query("page") String page);

    /**
     * Fetches one page of the region list. It uses the same regions payload as regionsOpen, but
     * its path has no opened segment. The page number is passed as a String, so callers convert it
     * themselves: for page "3" the request is GET v2/util/regions?page=3. A null page sends no
     * page parameter at all. GET requests here carry no body, so every input of this call is in
     * the URL, and the same page string always produces the same request line.
     */
    @GET("v2/util/regions")
    Observable<BaseResponse<regions>> regions(@Query("page") String page);


    /***
     * 获取学校id
     **/
    @GET("v2/school/regions/{region_id}")
    Observable<BaseResponse<ReturnSchoolProInfo>> getSchoolDepartmentByRegionId(@Path("region_id") String region_id, @Query("page") String page);

    /***
     * 获取专业id
     **/
    @GET("v2/school/schools/{school_id}/departments")
    Observable<BaseResponse<SchoolProInfo<DepartmentsInfo>>> getDepartmentsList(@Path("school_id") String school_id, @Query("page") String page);

    /**
     * *
     * 提交专业信息
     **/
    @FormUrlEncoded
    @POST("v2/apply/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse> postDepartmentData(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                @Field("real_name") String real_name, @Field("id_card_no") String id_card_no,
                                                @Field("mobile") String mobile, @Field("wechat") String wechat, @Field("email") String email,
                                                @Field("address") String address, @Field("education") String education,
                                                @Field("institute") String institute);

    /**
     * *
     * 获取支付订单信息
     **/
    @POST("v2/order/payments/{payment_id}/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse<CommonInfo>> getPayOrderInfo(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                         @Path("payment_id") String payment_id);

    /**
     * *
     * 提交省份
     **/
    @PATCH("v2/user/users/profile/location")
    Observable<BaseResponse<String>> location(@Query("province_id") String province_id);

    /***
     * 提交个人信息
     **/
    @FormUrlEncoded
    @PATCH("/v2/user/users/profile")
    Observable<BaseResponse<String>> resetPersonalInfo(@Query("nickname") String nickname, @Query("avatar") String avatar, @Query("gender") String gender,
                                                       @Query("yearly") String yearly, @Field("tags[]") List<String> tags);

    /**
     * 获取标签列表
     **/
    @GET("/v2/user/tags")
    Observable<BaseResponse<TagListBean>> getTags();

    /***
     * 获取年份列表
     **/
    @GET("/v2/user/tags/yearly")
    Observable<BaseResponse<YearBean>> getYearsList();

    /***
     * 举报
     **/
    @POST("v2/sns/abuses/{type}/{id}")
    Observable<BaseResponse> postReport(@Path("type") String type, @Path("id") String id, @Query("reason") String reason,
                                        @Query("content") String content);

    /***
     * 获取班级预览信息
     **/
    @GET("v2/plan/after_apply/subjects/schools/{school_id}/departments/{department_id}/preview")
    Observable<BaseResponse<ScheduleInfo>> getAfterApplyNextSimple(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 提交已修课程信息
     **/
    @FormUrlEncoded
    @POST("v2/plan/after_apply/subjects/schools/{school_id}/departments/{department_id}/preview")
    Observable<BaseResponse> submitAfterApplyApplied(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                     @Field("subjects[]") List<String> subjects);

    /***
     * 获取学校信息
     **/
    @GET("v2/school/schools/{school_id}")
    Observable<BaseResponse<SchoolsInfo>> getSchoolList(@Path("school_id") String school_id);

    /***
     * 获取专业课程列表
     **/
    @GET("v2/school/schools/{school_id}/departments/{department_id}/subjects")
    Observable<BaseResponse<CourseCategoryInfo>> getSubjectsList(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                                 @Query("page") String page);

    /***
     * 获取课程介绍
     **/
    @GET("v2/school/schools/{school_id}/departments/{department_id}/subjects/{subject_id}/courses/{course_id}")
    Observable<BaseResponse<CoursesInfo>> getCourseIntros(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                          @Path("subject_id") String subject_id, @Path("course_id") String course_id);

    /***
     * 获取课程单元列表
     **/
    @GET("v2/school/schools/{school_id}/departments/{department_id}/subjects/{subject_id}/courses/{course_id}/units")
    Observable<BaseResponse<UnitsInfo>> getUnitList(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                    @Path("subject_id") String subject_id, @Path("course_id") String course_id,
                                                    @Query("page") String page);

    /***
     * 获取课程评论
     **/
    @GET("v2/course/courses/{courser_id}/comments")
    Observable<BaseResponse<ReturnPostsComments>> getCourseComments(@Path("courser_id") String course_id, @Query("page") String page);


    /***
     * 获取知识圣经
     **/
    @GET("v2/promo/knowledge/bible")
    Observable<BaseResponse<ReturnKnowledgeInfo>> getKnowledgeBible();


    /***
     * 获取考试时间
     **/
    @GET("v2/plan/timetables/schools/{school_id}/departments/{department_id}/apply")
    Observable<BaseResponse<ScheduleInfo>> getExamTime(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 获取闪屏页
     **/
    @GET("v2/promo/banners/splash")
    Observable<BaseResponse<SplashInfo>> getSplashBanner();

    /***
     * 获取新闻列表
     **/
    @GET("v2/post/posts")
    Observable<BaseResponse<HomeInfo<PostsInfo>>> getPosts(@Query("page") String page);

    /***
     * 获取新闻的评论
     **/
    @GET("v2/post/posts/{post_id}/comments")
    Observable<BaseResponse<ReturnPostsComments>> getPostsComments(@Path("post_id") String post_id, @Query("page") String page);

    /***
     * 获取课程节的评论
     **/
    @GET("v2/course/units/{unit_id}/comments")
    Observable<BaseResponse<ReturnPostsComments>> getUnitComments(@Path("unit_id") String unit_id, @Query("page") String page);

    /***
     * 发送评论
     **/
    @POST("v2/sns/comments/{type}/{id}")
    Observable<BaseResponse<PostsCommentsData>> sendComments(@Path("type") String type, @Path("id") String id, @Query("content") String content);


    /***
     * 首页专业首页信息
     **/
    @GET("v2/department/departments")
    Observable<BaseResponse<HomeInfo<DepartmentsInfo>>> getDepartments(@Query("page") String page);


    /***
     * 申请流程前用户数据
     **/
    @GET("v2/plan/before_apply/subjects/schools/{school_id}/departments/{department_id}/recommend")
    Observable<BaseResponse<ReturnScheduleInfo>> getBeforeApplyRecommend(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 申请流程前用户数据
     **/
    @GET("v2/plan/before_apply/subjects/schools/{school_id}/departments/{department_id}/custom")
    Observable<BaseResponse<ReturnScheduleInfo>> getBeforeApplyCustom(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 修改课程保存日程表
     **/
    @FormUrlEncoded
    @POST("v2/plan/before_apply/subjects/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse> submitBeforeApplyCustom(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                     @Field("subjects[]") List<String> subjects);

    /***
     * 申请流程中获取用户数据
     **/
    @GET("v2/plan/in_apply/subjects/schools/{school_id}/departments/{department_id}/recommend")
    Observable<BaseResponse<ReturnScheduleInfo>> getInApplyRecommend(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 申请流程中获取用户数据
     **/
    @GET("v2/plan/in_apply/subjects/schools/{school_id}/departments/{department_id}/custom")
    Observable<BaseResponse<ReturnScheduleInfo>> getInApplyCustom(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 已经预览日程表的学生重新提交订单
     **/
    @GET("v2/plan/in_apply/subjects/schools/{school_id}/departments/{department_id}/applied_simple")
    Observable<BaseResponse<ScheduleInfo>> getInApplyAppliedSimple(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 删除所有自选课程
     **/
    @DELETE("v2/plan/in_apply/frees/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse> deleteInApplyFreeSubjects(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 申请中获取已选自选课
     **/
    @GET("v2/plan/in_apply/frees/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse<ScheduleInfo>> getInApplyFreeSubjects(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 修改自选课程列表
     **/
    @FormUrlEncoded
    @POST("v2/plan/in_apply/frees/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse> submitInApplyFreeSubjects(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                       @Field("subjects[]") List<String> subjects);


    /***
     * 获取起备课程列表
     **/
    @GET("v2/plan/before_apply/frees/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse<ScheduleInfo>> getBeforeApplyFreeSubjects(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 删除起备的自选课程
     **/
    @DELETE("v2/plan/before_apply/frees/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse> deleteBeforeApplyFreeSubjects(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 修改起备课程
     **/
    @FormUrlEncoded
    @POST("v2/plan/before_apply/frees/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse> submitBeforeApplyFreeSubjects(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                           @Field("subjects[]") List<String> subjects);


    /***
     * 获取当前Banner
     **/
    @GET("v2/promo/banners/batch/{position}")
    Observable<BaseResponse<HomeInfo>> getBanners(@Path("position") String position);


    /***
     * 获取日程表列表
     **/
    @GET("v2/plan/plans/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse<ScheduleInfo>> getScheduleStatus(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 提交自选课程
     **/
    @FormUrlEncoded
    @POST("v2/plan/in_apply/subjects/schools/{school_id}/departments/{department_id}/next")
    Observable<BaseResponse> submitInApplyNext(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                               @Field("subjects[]") List<String> subjects);

    /***
     * 提交购买后课程表
     **/
    @FormUrlEncoded
    @POST("v2/plan/after_apply/subjects/schools/{school_id}/departments/{department_id}/next")
    Observable<BaseResponse> submitAfterApplyCustom(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                    @Field("subjects[]") List<String> subjects);

    /***
     * 获取自定义课程表
     **/
    @GET("v2/plan/after_apply/subjects/schools/{school_id}/departments/{department_id}/custom")
    Observable<BaseResponse<ReturnScheduleInfo>> getAfterApplyCustom(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 获取推荐课程表
     **/
    @GET("v2/plan/after_apply/subjects/schools/{school_id}/departments/{department_id}/recommend_next")
    Observable<BaseResponse<ReturnScheduleInfo>> getAfterApplyRecommend(@Path("school_id") String school_id, @Path("department_id") String department_id);


    /***
     * 删除所有自选课程
     **/
    @DELETE("v2/plan/after_apply/frees/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse> deleteAfterApplyFreeSubjects(@Path("school_id") String school_id, @Path("department_id") String department_id);


    /***
     * 修改自选课程列表
     **/
    @FormUrlEncoded
    @POST("v2/plan/after_apply/frees/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse> submitAfterApplyFreeSubjects(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                          @Field("subjects[]") List<String> subjects);

    /***
     * 获取已选自选课
     **/
    @GET("v2/plan/after_apply/frees/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse<ScheduleInfo>> getAfterApplyFreeSubjects(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 获取个人信息
     **/
    @GET("/v2/user/users/profile/me")
    Observable<BaseResponse<PersonalBean>> getPersonInfo();

    /***
     * 获取告示信息
     **/
    @GET("/v2/user/users/profile/me/letters")
    Observable<BaseResponse<ReportBean>> getReport();

    /***
     * 获取学校通知
     **/
    @GET("v2/order/letters/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse<NoticeInfo>> getSchoolNotice(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /***
     * 获取本校政策
     **/
    @GET("v2/apply/benefits/schools/{school_id}/departments/{department_id}")
    Observable<BaseResponse<ReturnPolicyInfo>> getSchoolPolicy(@Path("school_id") String school_id, @Path("department_id") String department_id);

    /**
     * Lists courses of a category named by type, which becomes a single path segment after
     * v2/course/courses/. Retrofit URL-encodes path values by default, so a type containing a
     * slash is sent as %2F and cannot reach a deeper path. For type "t1" and page "2" the request
     * is GET v2/course/courses/t1?page=2. A null type is rejected by Retrofit with an
     * IllegalArgumentException before any request is sent, whereas a null page is simply omitted.
     * The result shares CourseCategoryInfo with getSubjectsList, so one payload class models both
     * listings.
     */
    @GET("v2/course/courses/{type}")
    Observable<BaseResponse<CourseCategoryInfo>> getCourseNormal(@Path("type") String type, @Query("page") String page);

    /***
     * 获取问题列表
     **/
    @GET("v2/tiku/units/{unit_id}/works/type/{type_id}")
    Observable<BaseResponse<ReturnQuestionInfo>> getQuestionBank(@Path("unit_id") String unit_id, @Path("type_id") String type_id);


    /**
     * Fetches one subject's detail as SubjectsInfo. Its path extends the school and department
     * prefix of getSubjectsList and is itself the prefix used by getCourseIntros and getUnitList,
     * so the same three ids address the subject here and its courses below. For school "s",
     * department "d" and subject "u" the request is GET
     * v2/school/schools/s/departments/d/subjects/u. All three path values are required, because a
     * null one makes Retrofit throw IllegalArgumentException at call time. Retrofit matches
     * placeholders by the annotation's name, not the Java parameter name.
     */
    @GET("v2/school/schools/{school_id}/departments/{department_id}/subjects/{subject_id}")
    Observable<BaseResponse<SubjectsInfo>> courseDetail(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                        @Path("subject_id") String subject_id);


    /**
     * Posts to the same URL as submitInApplyNext with the same form shape, so the two methods send
     * matching requests whichever name a caller uses. Each list element becomes its own subjects[]
     * field, with the brackets percent-encoded: ["a","b"] produces the body
     * subjects%5B%5D=a&subjects%5B%5D=b. Null elements are skipped, and an empty list adds no
     * field, leaving the form body empty. The reply is an untyped BaseResponse, so only its code
     * and message matter to the caller, and no payload is parsed into a model class.
     */
    @FormUrlEncoded
    @POST("v2/plan/in_apply/subjects/schools/{school_id}/departments/{department_id}/next")
    Observable<BaseResponse> submitInApplyCustom(@Path("school_id") String school_id, @Path("department_id") String department_id,
                                                 @Field("subjects[]") List<String> subjects);
}
