/*
 * Runs the study-plan wizard for a paid account with complete material on a chosen server date.
 * The home screen stores the enrolment status, the study tab's button opens the tip page, and step
 * one saves exam-free subjects. Then either step two's recommendation or step three's custom
 * choice is submitted. The server's stored plan shows which status family of endpoints was used
 * and which subjects were sent. Each test must call setPlanFromStudyTab first, because it sets the
 * main and learn fields that later checks use.
 */
package com.taltavia.app.activity.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.activity.examenter.WebViewActivity;
import com.taltavia.app.config.ConfigH5;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.module.learn.LearnFragment;
import com.taltavia.app.module.learn.StudyTest;
import com.taltavia.mvp.cache.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 制定学习计划：提示页 → 第一步免考 → 第二步推荐 / 第三步自定义，按报名状态走各自的接口族 */
public class MakingScheTest extends StudyTest {
    // 考试 04-13，报名 02-20 至 03-10：报名前 / 报名中 / 报名截止后
    static final LocalDate BEFORE = LocalDate.parse("2030-01-10"), IN = LocalDate.parse("2030-03-01"), AFTER = LocalDate.parse("2030-03-20");
    /**
     * The main screen and the study-tab view, kept from setPlanFromStudyTab so tests can check the
     * study tab after the plan is made.
     */
    private MainActivity main;
    private View learn;

    /** 已付费、已填资料的学员在 day 打开 App（首页取报名状态），学习页点“制定学习计划” */
    private Intent setPlanFromStudyTab(String mobile, LocalDate day) {
        signIn(mobile, PW);
        pay(mobile);
        material(mobile);
        // The server's date decides which enrolment status the home screen fetches.
        server.setToday(day);
        // Clears the first-start flag before MainActivity is built.
        SharedPref.getInstance(MyApplication.app).putBoolean("first_start", false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stored exam start time is the sign that the home screen has received its status.
        waitFor(() -> !sp(ConfigSP.SP_EXAMENTER_START_TIME).isEmpty());
        learn = tab(main, R.id.layout_study, LearnFragment.class);
        // The plan button is clicked only once the study tab shows the second status layout.
        waitFor(() -> learn.findViewById(R.id.layout_status2).getVisibility() == View.VISIBLE);
        learn.findViewById(R.id.set_studyplan).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static Activity open(Intent intent) throws Exception {
        // Builds whatever activity class the intent names, so one helper opens every step.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private Intent next(Activity a) {
        // Unlike a bare getNextStartedActivity, this waits until a start has been queued, because
        // several steps start the next screen only after a server answer.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void press(Activity a, String label) {
        // Finds the view by its shown label, then idles the main looper so work posted by the
        // click runs before the test goes on.
        text(a.getWindow().getDecorView(), label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 第一步：等科目载入，勾出这些科目 */
    private static void list(Activity a, String... subjects) {
        ListView lv = a.findViewById(R.id.lv_public);
        waitFor(() -> lv.getAdapter().getCount() > 0);
        // Clicks each row whose subject id is listed, and clicks nothing when no ids are given.
        // Each click passes the row position as both position and id.
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (Arrays.asList(subjects).contains(((SubjectsInfo) lv.getAdapter().getItem(i)).getSubject_id()))
                lv.performItemClick(null, i, i);
    }

    private Map<String, Object> plan(String mobile) {
        // Reads the plan the server stored for this account at the test's school and department.
        return server.plan(mobile, SCHOOL, DEPT);
    }

    @Test
    public void recommendedPlanMadeOnTheScreensIsTheOneTheStudyTabShows() throws Exception {
        String mobile = "13800010901";
        Intent tip = setPlanFromStudyTab(mobile, BEFORE);
        assertEquals(MakingScheTipActivity.class.getName(), tip.getComponent().getClassName());
        Activity step1 = open(tip);
        step1.findViewById(R.id.making_sche_tip_start).performClick();
        step1 = open(next(step1));
        assertEquals(MakingScheStep1Activity.class, step1.getClass());
        list(step1, "1001");
        // The help link opens the exam-free explanation page.
        step1.findViewById(R.id.making_sche_step1_whatfree).performClick();
        Intent web = shadowOf(step1).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ConfigH5.EXAM_FREE, web.getStringExtra("h5_url"));

        press(step1, "下一步");
        Activity step2 = open(next(step1));
        // Step one has already saved the exam-free choice by the time step two opens.
        assertEquals(Arrays.asList("1001"), plan(mobile).get("frees"));
        assertEquals(MakingScheStep2Activity.class, step2.getClass());
        ListView lv = step2.findViewById(R.id.lv_public);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        View shown = layout(step2);
        assertTrue(text(shown, "考试时间：2030年04月13日(星期六)") != null && text(shown, "中国现代文学史") != null);
        // Switches the main screen to the home tab first, so the later check proves that starting
        // to learn brings it back to the study tab.
        main.findViewById(R.id.layout_home).performClick();
        press(step2, "开始学习");
        assertEquals(MainActivity.class.getName(), next(step2).getComponent().getClassName());
        assertTrue(step2.isFinishing());
        assertEquals("before_apply", plan(mobile).get("family"));
        // The recommended subjects are submitted under the before_apply family, and the study tab
        // then shows zero of three done.
        assertEquals(Arrays.asList("1002", "1101", "1102"), plan(mobile).get("subjects"));
        assertTrue(main.findViewById(R.id.tv_study).isSelected());
        waitFor(() -> learn.findViewById(R.id.layout_status4).getVisibility() == View.VISIBLE
                && "已学0门/共3门课".equals(text(learn, R.id.tv_progress)));
    }

    @Test
    public void customPlanInTheApplyWindowSubmitsOneChosenSubjectPerExam() throws Exception {
        String mobile = "13800010902";
        // IN falls inside the apply window, so the in_apply family is expected.
        Activity step1 = open(setPlanFromStudyTab(mobile, IN));
        step1.findViewById(R.id.making_sche_tip_start).performClick();
        step1 = open(next(step1));
        list(step1, "1101");
        press(step1, "下一步");
        Activity step2 = open(next(step1));
        press(step2, "自定义学习计划");
        Intent custom = next(step2);
        assertEquals(MakingScheStep3Activity.class.getName(), custom.getComponent().getClassName());
        Activity step3 = open(custom);
        ListView lv = step3.findViewById(R.id.lv_public);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        // Each row of step three holds its own list of subjects for one exam.
        ListView exam1 = lv.getAdapter().getView(0, null, lv).findViewById(R.id.item_layout_making_sche_step3_listview);
        exam1.performItemClick(null, 0, 0);
        exam1.performItemClick(null, 2, 0); // 每场只留最后选的一门
        ((ListView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.item_layout_making_sche_step3_listview)).performItemClick(null, 1, 0);
        press(step3, "开始学习");
        assertEquals(MainActivity.class.getName(), next(step3).getComponent().getClassName());
        assertEquals("in_apply", plan(mobile).get("family"));
        // The submission keeps exam order: the last pick for the first exam, then the pick for the
        // second.
        assertEquals(Arrays.asList("1102", "1002"), plan(mobile).get("subjects"));
        assertEquals(Arrays.asList("1101"), plan(mobile).get("frees"));
    }

    @Test
    public void afterTheApplyWindowTheTipLeadsToTheRecommendedSubjectsOfTheNextExam() throws Exception {
        String mobile = "13800010903";
        // 第一步只在本状态的接口族取科目：报名前的列表答空
        server.answer("v2/plan/before_apply/frees/schools/" + SCHOOL + "/departments/" + DEPT, null);
        setPlanFromStudyTab(mobile, AFTER);
        // 报名第六步进提示页不带状态：取首页存下的状态
        Activity step1 = open(new Intent(main, MakingScheTipActivity.class));
        step1.findViewById(R.id.making_sche_tip_start).performClick();
        step1 = open(next(step1));
        // Two exam-free subjects are chosen; after the window, the next screen is a tip page that
        // comes before step two.
        list(step1, "1001", "1002");
        press(step1, "下一步");
        Intent first = next(step1);
        assertEquals(ScheTipFirstActivity.class.getName(), first.getComponent().getClassName());
        Activity tip = open(first);
        tip.findViewById(R.id.sche_tip_first_next).performClick();
        Activity step2 = open(next(tip));
        assertEquals(View.GONE, step2.findViewById(R.id.making_sche_step2_left).getVisibility());
        ListView lv = step2.findViewById(R.id.lv_public);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        press(step2, "开始学习");
        next(step2);
        assertEquals("after_apply", plan(mobile).get("family"));
        // The recommended subjects of the next exam are sent under after_apply.
        assertEquals(Arrays.asList("1101", "1102"), plan(mobile).get("subjects"));
    }

    @Test
    public void submittingWithNothingChosenIsStoppedByEachStep() throws Exception {
        String mobile = "13800010904";
        Activity step1 = open(setPlanFromStudyTab(mobile, BEFORE));
        step1.findViewById(R.id.making_sche_tip_start).performClick();
        step1 = open(next(step1));
        list(step1);
        press(step1, "下一步");
        assertEquals("请至少选择一个免考科目", ShadowToast.getTextOfLatestToast());
        // A refused step starts no screen.
        assertNull(shadowOf(step1).getNextStartedActivity());

        // Marking all four subjects exam-free leaves nothing for step two to recommend.
        list(step1, "1001", "1002", "1101", "1102");
        press(step1, "下一步");
        Activity step2 = open(next(step1));
        // Waiting for the tip text makes sure step two has finished loading before the button is
        // pressed.
        waitFor(() -> !text(step2, R.id.making_sche_step2_tip).isEmpty());
        press(step2, "开始学习");
        assertEquals("当前没有系统推荐课程", ShadowToast.getTextOfLatestToast());
        press(step2, "自定义学习计划");
        Activity step3 = open(next(step2));
        waitFor(() -> step3.findViewById(R.id.making_sche_step3_tip).getVisibility() == View.VISIBLE);
        press(step3, "开始学习");
        assertEquals("请至少选择一个科目", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server, since no plan family was stored.
        assertFalse(plan(mobile).containsKey("family"));
    }
}
