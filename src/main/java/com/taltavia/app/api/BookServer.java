/*
 * Static entry points for the app's HTTP calls. Each method gets a service interface from XApi,
 * builds the request, and passes it through onMain, so the call runs on the io scheduler and its
 * result arrives on the Android main thread. Callers subscribe to the returned Observable and
 * handle the BaseResponse. Most calls go to BookApi, while tags, years, reports and comments go to
 * BaseApiService. getStatusLearnWrapped reshapes the response and uploadPicture builds a multipart
 * body before handing on.
 */
package com.taltavia.app.api;

import com.taltavia.app.data.DepartmentBean;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.data.TagListBean;
import com.taltavia.app.data.VideoBean;
import com.taltavia.app.data.YearBean;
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
import com.taltavia.app.data.personal.ReportBean;
import com.taltavia.app.data.personal.RightsBean;
import com.taltavia.app.module.upgrade.UpdateVersionDataBean;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.mvp.net.XApi;

import java.io.File;
import java.util.Collections;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * BookApi / BaseApiService 的请求：在 io 线程执行，结果回到主线程
 */
public final class BookServer {

    private static BookApi book() {
        // Called again by each request method, so this class keeps no service instance of its own.
        return XApi.get(BookApi.class);
    }

    private static BaseApiService base() {
        return XApi.get(BaseApiService.class);
    }

    /**
     * Every public method returns through this, which keeps the threading the same for all of
     * them. A new method that skips it would deliver results on the io thread.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        // subscribeOn chooses where the subscription and the call start. observeOn moves every
        // later emission, including errors, to the main thread, so subscribers can update views
        // directly.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse<UpdateVersionDataBean>> checkUpdate(String appName, String platform, String version) {
        return onMain(book().checkUpdate(appName, platform, version));
    }

    public static Observable<BaseResponse<StatusBean>> getStatusLearn(String schoolId, String departmentId) {
        return onMain(book().getStatusLearn(schoolId, departmentId));
    }

    /**
     * 同 getStatusLearn，整个返回作为 data 再包一层，供 BaseObserver&lt;BaseResponse&lt;StatusBean&gt;&gt; 使用
     */
    public static Observable<BaseResponse<BaseResponse<StatusBean>>> getStatusLearnWrapped(String schoolId, String departmentId) {
        // map runs on the main thread because it comes after the observeOn in getStatusLearn. The
        // error code and message are copied to the outer response, and the whole inner response
        // becomes its data. So a reply with error 1, message ok and a StatusBean gives an outer
        // response with error 1, message ok, and data equal to that reply.
        return getStatusLearn(schoolId, departmentId).map(r -> new BaseResponse<>(r.getError(), r.getMessage(), r));
    }

    public static Observable<BaseResponse<DayCourseBean>> getDayCourse(String schoolId, String departmentId, String date) {
        return onMain(book().getDayCourse(schoolId, departmentId, date));
    }

    public static Observable<BaseResponse<HistoryBean>> getReviewsList(String schoolId, String departmentId, int page) {
        return onMain(book().getReviewsList(schoolId, departmentId, page));
    }

    public static Observable<BaseResponse<HistoryDetailBean>> getReviewsDetail(String schoolId, String departmentId,
                                                                              int subjectId, int page) {
        return onMain(book().getReviewsDetail(schoolId, departmentId, subjectId, page));
    }

    public static Observable<BaseResponse<HistoryBean>> getHistoryList() {
        return onMain(book().getHistoryList());
    }

    public static Observable<BaseResponse<HistoryDetailBean>> getHistoryDetail(String schoolId, String departmentId,
                                                                              int subjectId, int page) {
        return onMain(book().getHistoryDetail(schoolId, departmentId, subjectId, page));
    }

    public static Observable<BaseResponse<DelaySubjectsBean>> getDelayList(String schoolId, String departmentId, int page) {
        return onMain(book().getDelayList(schoolId, departmentId, page));
    }

    public static Observable<BaseResponse<DelaySubjectDetailBean>> getDelayDetail(String schoolId, String departmentId,
                                                                                  int subjectId, int page) {
        return onMain(book().getDelayDetail(schoolId, departmentId, subjectId, page));
    }

    /**
     * 目录
     */
    public static Observable<BaseResponse<ChapterBean>> getManuInfo(String schoolId, String departmentId, String subjectId,
                                                                    String courseId, String unitId) {
        return onMain(book().getManuInfo(schoolId, departmentId, subjectId, courseId, unitId));
    }

    /**
     * 知识点
     */
    public static Observable<BaseResponse<ChapterBean>> getChapterInfo(String schoolId, String departmentId, String subjectId,
                                                                       String courseId, String unitId) {
        return onMain(book().getChapterInfo(schoolId, departmentId, subjectId, courseId, unitId));
    }

    public static Observable<BaseResponse<UnitTalkBean>> getUnitTalkingList(String unitId, int page) {
        return onMain(book().getUnitTalkingList(unitId, page));
    }

    public static Observable<BaseResponse<VideoBean>> getVideoM3U8(String mediaId) {
        // The relative path v2/video/m3u8 is supplied here as the first argument of
        // requestVideoM3U8.
        return onMain(book().requestVideoM3U8("v2/video/m3u8", mediaId));
    }

    public static Observable<BaseResponse<OrderListBean>> getOrderList(int page) {
        return onMain(book().getOrderList(page));
    }

    public static Observable<BaseResponse<RightsBean>> getOrderRights(String schoolId, String departmentId) {
        return onMain(book().getOrderRights(schoolId, departmentId));
    }

    public static Observable<BaseResponse<DepartmentBean>> getDepartments() {
        return onMain(book().getDepartments());
    }

    public static Observable<BaseResponse<String>> updateProfession(String schoolId, String departmentId) {
        return onMain(book().updateProfession(schoolId, departmentId));
    }

    /**
     * 上传图片，文件作为 multipart 的 file 部分
     */
    public static Observable<BaseResponse<PicBean>> uploadPicture(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The key carries the filename after the part name. For photo.jpg it is file";
        // filename="photo.jpg, and when written inside a quoted multipart name the header gains a
        // filename attribute. Only this one part is sent.
        return onMain(book().uploadFiles(Collections.singletonMap("file\"; filename=\"" + file.getName(), body)));
    }

    public static Observable<BaseResponse<TagListBean>> getTags() {
        return onMain(base().getTags());
    }

    public static Observable<BaseResponse<YearBean>> getYearsList() {
        return onMain(base().getYearsList());
    }

    public static Observable<BaseResponse<ReportBean>> getReport() {
        return onMain(base().getReport());
    }

    /**
     * @param type 评论对象类型，见 Constants.COMMENT_TYPE_*（视频单元为 "unit"）
     */
    public static Observable<BaseResponse<PostsCommentsData>> sendComments(String type, String id, String content) {
        return onMain(base().sendComments(type, id, content));
    }
}
