/*
 * Helpers that take a signed-in user through the server's study states and then mark planned
 * lessons watched. The states are reached by paying, sending enrollment data and submitting a
 * plan, and student runs these steps in that order. Every call uses school 101 and department 11
 * and blocks on its response, so each step is done before the next begins.
 */
package com.taltavia.app.module.learn;

import android.view.View;

import com.taltavia.app.AppTest;
import com.taltavia.app.api.BookApi;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.task.presenter.RegisterPresenter;
import com.taltavia.app.utils.CommandTools;
import com.taltavia.mvp.net.XApi;

import java.time.LocalDate;
import java.util.Arrays;

/** 学习页相关测试：经替身的接口把用户带到某个学习状态 */
public abstract class StudyTest extends AppTest {
    protected static final String SCHOOL = "101", DEPT = "11", PW = "pass1234";

    /** 经支付接口下单，替身标为已付，重新登录（登录返回当前专业，App 存下） */
    protected void pay(String mobile) {
        buy(mobile, SCHOOL, DEPT);
        // The login call takes the SHA-256 hash of the password, not the password itself.
        String hash = CommandTools.shaEncrypt256(PW);
        RegisterPresenter.saveUserInfo(mobile, hash, XApi.get(BaseApiService.class).login(mobile, hash).blockingFirst().getData());
    }

    protected void material(String mobile) {
        XApi.get(BaseApiService.class).postDepartmentData(SCHOOL, DEPT, "张三", "110101199001011234", mobile, "", "", "", "", "").blockingFirst();
    }

    /** 在 start 那天提交计划（1001 两节，1101 三节，每天一节） */
    protected void plan(LocalDate start) {
        // The server's day is set to start for this submission only, so the plan begins that day,
        // and it is cleared afterward.
        server.setToday(start);
        XApi.get(BaseApiService.class).submitBeforeApplyCustom(SCHOOL, DEPT, Arrays.asList("1001", "1101")).blockingFirst();
        server.setToday(null);
    }

    /** 已付费、已报名、计划于 start 开始的学员 */
    protected void student(String mobile, LocalDate start) {
        signIn(mobile, PW);
        pay(mobile);
        material(mobile);
        plan(start);
    }

    /** 播放某天计划中的第 n 节（取 m3u8 即记为已学） */
    protected void study(LocalDate day, int n) {
        BookApi api = XApi.get(BookApi.class);
        // Looks up the lessons planned for that day and takes the media URL of the nth, e.g. n = 0
        // for the day's only lesson.
        String video = api.getDayCourse(SCHOOL, DEPT, day.toString()).blockingFirst().getData().getUnits().get(n).getMedia().getUrl();
        api.requestVideoM3U8("v2/video/m3u8", video).blockingFirst();
    }

    /** 点列表中含该视图的一项 */
    protected static void tap(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }
}
