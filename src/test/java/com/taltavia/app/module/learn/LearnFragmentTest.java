/*
 * Drives the study tab of MainActivity through each server state, then checks its dashboard. The
 * first test moves one student forward step by step: paying, sending enrollment data and
 * submitting a plan. After each step it posts the plan event so the tab reloads and shows the next
 * panel, whose button must start the matching screen. The other tests seed plans with some lessons
 * watched and check the progress text, percentage bar, lagging count and today's lessons.
 */
package com.taltavia.app.module.learn;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.activity.course.FreeCourseListActivity;
import com.taltavia.app.activity.examenter.ExamEnterStep5Activity;
import com.taltavia.app.activity.examenter.WebViewActivity;
import com.taltavia.app.activity.schedule.MakingScheTipActivity;
import com.taltavia.app.module.celander.CalenderActivity;
import com.taltavia.app.module.history.HistoryActivity;
import com.taltavia.app.module.videoplayer.PlayVideoActivity;
import com.taltavia.mvp.cache.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LearnFragmentTest extends StudyTest {
    private MainActivity main;
    /**
     * Root view of the study tab fragment, set by openStudyTab; the helpers below read and click
     * inside it.
     */
    private View learn;

    private void openStudyTab() {
        // Marks the app as already started before MainActivity is built.
        SharedPref.getInstance(MyApplication.app).putBoolean("first_start", false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        learn = tab(main, R.id.layout_study, LearnFragment.class);
    }

    private boolean shows(int panel) {
        return learn.findViewById(panel).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return text(learn, id);
    }

    private Intent click(int id) {
        learn.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Returns null when the click starts no activity, which the last test relies on.
        return shadowOf(main).getNextStartedActivity();
    }

    /** 计划制定完成（EventBus 65537）时学习页按服务器的数据重新加载 */
    private void planEvent() {
        Message msg = new Message();
        msg.what = 65537;
        MyApplication.getEventBus().post(msg);
    }

    @Test
    public void eachStateFromTheServerLeadsToItsNextStep() {
        String mobile = "13800011001";
        signIn(mobile, PW);
        openStudyTab();
        // Signed in with nothing bought, the tab shows the first panel, with the free-course and
        // sign-up buttons.
        assertEquals(true, shows(R.id.layout_status1));
        assertEquals(FreeCourseListActivity.class.getName(), click(R.id.btn_free).getComponent().getClassName());
        assertEquals(WebViewActivity.class.getName(), click(R.id.btn_sign_up).getComponent().getClassName());

        pay(mobile);
        planEvent();
        // The tab reloads only on the event, so each server change is followed by planEvent and a
        // wait for the new panel.
        waitFor(() -> shows(R.id.layout_status3));
        assertEquals(ExamEnterStep5Activity.class.getName(), click(R.id.input_studyinfo).getComponent().getClassName());

        material(mobile);
        planEvent();
        waitFor(() -> shows(R.id.layout_status2));
        assertEquals(MakingScheTipActivity.class.getName(), click(R.id.set_studyplan).getComponent().getClassName());

        plan(LocalDate.now());
        planEvent();
        waitFor(() -> shows(R.id.layout_status4));
        // Once a plan exists, the set-plan panel must be hidden as well.
        assertEquals(false, shows(R.id.layout_status2));
    }

    @Test
    public void dashboardShowsProgressAndTodaysLessonsAndOpensItsScreens() {
        // Three days in, days 0 and 1 are watched: both lectures of 1001 are done, 1101's day 2
        // lesson is lagging, and today, day 3, holds its second lecture.
        LocalDate start = LocalDate.now().minusDays(3);
        student("13800011002", start);
        study(start, 0);
        study(start.plusDays(1), 0);
        openStudyTab();
        waitFor(() -> shows(R.id.layout_status4) && text(R.id.tv_progress).length() > 0);
        assertEquals("已学1门/共2门课", text(R.id.tv_progress));
        // Two of five lessons watched gives 40 percent, and the bar takes that share of the x588
        // width, e.g. a 500 pixel track would give 200.
        assertEquals("40", text(R.id.tv_percent_number));
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.x588) * 40 / 100, learn.findViewById(R.id.percent_number).getLayoutParams().width);
        assertEquals("0.3", text(R.id.tv_hour));
        LocalDate exam = LocalDate.parse(text(R.id.tv_test).replace("考试时间: ", ""));
        // Days left are counted from today to the exam date shown in tv_test.
        assertEquals("" + ChronoUnit.DAYS.between(LocalDate.now(), exam), text(R.id.tv_day));
        assertEquals("已滞后1节,坚持不懈才有收获哦~", text(R.id.tv_delay));

        waitFor(() -> layout(main) != null && text(learn, "第二讲 鲁迅的小说") != null);
        ((View) text(learn, "第二讲 鲁迅的小说").getParent().getParent()).findViewById(R.id.btn_study_today).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // 110102 is the second lecture of 1101, the one planned for today.
        assertEquals("110102", play.getStringExtra("unitid"));
        assertEquals("v110102", play.getStringExtra("mediaid"));

        assertEquals(CalenderActivity.class.getName(), click(R.id.calender).getComponent().getClassName());
        Intent review = click(R.id.my_review);
        assertEquals(HistoryActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("review", review.getStringExtra("type"));
        assertEquals(DelayHistoryActivity.class.getName(), click(R.id.delay_course).getComponent().getClassName());
    }

    @Test
    public void allLessonsDoneShowsNoDelayEntryAndAnEmptyDay() {
        // Six days in, all five lessons on days 0 to 4 are watched, so nothing lags and day 6 has
        // no lesson.
        LocalDate start = LocalDate.now().minusDays(6);
        student("13800011003", start);
        for (int d = 0; d < 5; d++) study(start.plusDays(d), 0);
        openStudyTab();
        waitFor(() -> shows(R.id.layout_status4) && text(R.id.tv_progress).length() > 0);
        assertEquals("已学2门/共2门课", text(R.id.tv_progress));
        assertEquals("目前没有滞后课程，请继续保持哦~", text(R.id.tv_delay));
        // With nothing lagging, the entry starts no screen.
        assertNull(click(R.id.delay_course));
        waitFor(() -> shows(R.id.empty_view));
        assertEquals(View.GONE, learn.findViewById(R.id.recycler_layout).getVisibility());
    }
}
