/*
 * Drives the answering flow under Robolectric, with questions from the ApiServer: the video page's
 * question tab, then the tip page, the answering page and the score page. startAnswering builds
 * each activity from the intent its predecessor started and closes the first-time tip dialog. The
 * tests cover scoring a correct single answer and the confirm prompts for unanswered questions.
 * They also cover a multiple-choice title with paging and recreation, and the empty case, where
 * the card, submit and score page rely only on static state.
 */
package com.taltavia.app.activity.answering;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.module.videoplayer.PlayVideoActivity;
import com.taltavia.app.module.videoplayer.QuestionsFragment;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.mvp.net.XApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnsweringTest extends AppTest {

    /** 播放页“试题”Tab → 点题目 → 答题说明页“开始答题” → 答题页（关掉首次提示） */
    private AnsweringMenuActivity startAnswering(String unit, int count) {
        // The extras the video page reads. The unit picks the question set, and mediaid is derived
        // from it, so unit 100102 gives v100102.
        Intent intent = new Intent().putExtra("key", 1).putExtra("unitid", unit).putExtra("subjectid", "1001")
                .putExtra("courseid", "5001").putExtra("mediaid", "v" + unit).putExtra("schoolid", "101")
                .putExtra("departmentid", "11").putExtra("title", "第二讲");
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        // 考点载入后才换 Tab，如用户那样（之前有加载框挡着）：否则晚到的考点把已选的“试题”页换掉
        waitFor(() -> player.getSupportFragmentManager().findFragmentById(R.id.frame_player) != null);
        // The TabLayout's first child is the strip of tab views, and index 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((TabLayout) ((ViewGroup) player.findViewById(R.id.enhance_tab_layout)).getChildAt(0)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // The page is laid out on every round because RecyclerView adds rows only after layout;
        // the wait ends when exactly count rows exist.
        waitFor(() -> {
            RecyclerView list = player.findViewById(R.id.recyclerView);
            layout(player);
            return list != null && list.getChildCount() == count;
        });
        ((RecyclerView) player.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The first question row starts the tip activity, whose title shows the question count.
        AnswerTipActivity tip = Robolectric.buildActivity(AnswerTipActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
        assertEquals("共" + count + "题", text(tip, R.id.pager_item_question_tip_title));
        tip.findViewById(R.id.pager_item_question_tip_start).performClick();
        // The tip page finishes itself once answering starts.
        assertTrue(tip.isFinishing());
        AnsweringMenuActivity menu = Robolectric.buildActivity(AnsweringMenuActivity.class, shadowOf(tip).getNextStartedActivity()).setup().get();
        // The latest dialog is the first-time tip, and its top layout is tapped before the
        // answering page is used.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_layout_answering_tip_top).performClick();
        layout(menu);
        return menu;
    }

    @Test
    public void answeringGivesTheEarnedScore() {
        AnsweringMenuActivity menu = startAnswering("100102", 1); // 检验真理的唯一标准是：B 社会实践
        ListView options = menu.findViewById(R.id.lv_options);
        // The second option row is B; tapping it selects that option before submitting.
        assertEquals("B", text(options.getChildAt(1), R.id.ctv_name));
        options.getChildAt(1).performClick();
        menu.findViewById(R.id.btn_submit).performClick();
        ScoreResultActivity score = Robolectric.buildActivity(ScoreResultActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // One correct answer out of one question scores 100.
        assertEquals("100分", text(score, R.id.score_result_score));
        assertEquals("答对1题 / 共1题", text(score, R.id.score_result_count));
        // 查看解析：答题页显示解析；已交卷，返回直接退出
        score.findViewById(R.id.score_result_view_answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(menu);
        // isShown depends on the idle and the layout just above.
        assertTrue(menu.findViewById(R.id.pager_item_tv_instr).isShown());
        menu.back(null);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void unfinishedAnswersAskToConfirm() {
        AnsweringMenuActivity menu = startAnswering("100101", 1);
        // Back is sent as a key down and up pair through dispatchKeyEvent; the page stays open and
        // asks for confirmation.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(menu.isFinishing());
        assertEquals("还有试题未答完，是否退出", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // 答题卡交卷：未答完先确认，交卷后未答的题不得分
        menu.toAnsweringCard(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_question_card_submit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("还有试题未答完，是否交卷", shadowOf(confirm).getMessage().toString());
        // Nothing is started until the confirm button is pressed.
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScoreResultActivity score = Robolectric.buildActivity(ScoreResultActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // The one question of unit 100101 is left unanswered, so the score is 0.
        assertEquals("0分", text(score, R.id.score_result_score));
    }

    @Test
    public void aMultipleChoiceQuestionShowsItsTitleThePagesFollowAndSurviveRecreation() {
        // 服务端给出本节的单选题和多选题
        server.answer("v2/tiku/units/100101/works/type/2", XApi.get(BaseApiService.class).getQuestionBank("100101", "0").blockingFirst().getData());
        AnsweringMenuActivity menu = startAnswering("100101", 2);
        assertNotNull(text(menu.getWindow().getDecorView(), "(多选题)意识的能动作用表现在"));
        ((ViewPager) menu.findViewById(R.id.answering_menu_viewpager)).setCurrentItem(1); // 滑到第二题
        // currentIndex is static, so the page change can be read without the activity instance.
        assertEquals(1, AnsweringMenuActivity.currentIndex);

        // Built without an intent, the page relies on the static question state; recreate then
        // rebuilds it.
        ActivityController<AnsweringMenuActivity> c = Robolectric.buildActivity(AnsweringMenuActivity.class).setup();
        c.recreate(); // 如旋转屏幕：系统重建答题页和它的题目页
        assertFalse(c.get().isFinishing());
    }

    @Test
    public void withoutQuestionsTheCardAndSubmitDoNothing() {
        // The static question list is replaced with an empty one.
        QuestionsFragment.mQuestionlist = new ArrayList<>();
        AnsweringMenuActivity menu = Robolectric.buildActivity(AnsweringMenuActivity.class).setup().get();
        // Reset so that an earlier dialog is not mistaken for one opened by the card.
        ShadowDialog.reset();
        menu.toAnsweringCard(null);
        assertEquals("暂无试题", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Submitting with no questions starts nothing.
        menu.checkIfAnsweringComplete();
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
        // 成绩页由系统重建（进程已重启，题目已不在）
        ScoreResultActivity score = Robolectric.buildActivity(ScoreResultActivity.class).setup().get();
        // Built without extras, the score page shows zeros for the score and both counts.
        assertEquals("0分 答对0题 / 共0题", text(score, R.id.score_result_score) + " " + text(score, R.id.score_result_count));
    }
}
