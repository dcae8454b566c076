/*
 * Checks the review and history lists, chosen by the type extra, for students who have watched
 * some lessons. Each list shows the subjects studied. Tapping a subject replaces the page in
 * history_frame with that subject's watched units, a unit opens the player, and the back control
 * returns to the subject list. page reads whichever fragment is on top, so the same lookups work
 * before and after drilling in. A student who never picked a major and one who watched nothing
 * cover the edge cases.
 */
package com.taltavia.app.module.history;

import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltavia.app.R;
import com.taltavia.app.api.BookApi;
import com.taltavia.app.module.learn.StudyTest;
import com.taltavia.app.module.videoplayer.PlayVideoActivity;
import com.taltavia.mvp.net.XApi;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HistoryActivityTest extends StudyTest {
    /**
     * Set by open; page and shows read it, so open must run first.
     */
    private HistoryActivity a;

    private HistoryActivity open(String type) {
        a = Robolectric.buildActivity(HistoryActivity.class, new Intent().putExtra("type", type)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    /** 当前页面（最上层 Fragment）的根视图 */
    private View page() {
        return a.getSupportFragmentManager().findFragmentById(R.id.history_frame).getView();
    }

    private boolean shows(String s) {
        // Lays out before searching, so RecyclerView rows exist and their text can be found.
        layout(a);
        return text(page(), s) != null;
    }

    /** 学过 1001 第一讲、1101 第一讲 */
    private void studied(String mobile) {
        // With the plan three days old, day 0 holds the first lecture of 1001 and day 2 the first
        // of 1101, and both are already past.
        LocalDate start = LocalDate.now().minusDays(3);
        student(mobile, start);
        study(start, 0);
        study(start.plusDays(2), 0);
    }

    @Test
    public void reviewListsStudiedSubjectsPagesAndOpensTheirUnits() {
        studied("13800011201");
        open("review");
        waitFor(() -> shows("马克思主义基本原理概论") && shows("中国现代文学史"));
        assertNotNull(text(page(), "我的复习"));
        ((SmartRefreshLayout) page().findViewById(R.id.smartRefreshLayout)).autoLoadmore();
        // After loading more, the count must still be the two subjects studied.
        waitFor(() -> !((SmartRefreshLayout) page().findViewById(R.id.smartRefreshLayout)).isLoading());
        layout(a);
        assertEquals(2, ((android.support.v7.widget.RecyclerView) page().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        text(page(), "中国现代文学史").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor(() -> shows("第一讲 文学革命"));
        // Only watched units are listed, so the unwatched second lecture is absent.
        assertNull(text(page(), "第二讲 鲁迅的小说"));
        tap(text(page(), "第一讲 文学革命"));
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("110101", play.getStringExtra("unitid"));

        page().findViewById(R.id.imgLeft).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(text(page(), "我的复习"));
    }

    @Test
    public void historyListsEverySubjectStudied() {
        studied("13800011202");
        open("history");
        waitFor(() -> shows("学习记录") && shows("马克思主义基本原理概论") && shows("中国现代文学史"));
        text(page(), "马克思主义基本原理概论").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor(() -> shows("第一讲 物质与意识"));
        assertNull(text(page(), "第二讲 实践与认识"));
    }

    @Test
    public void historyOfAStudentWithNoMajorOpensTheFreeLessonWatched() {
        signIn("13800011204", PW); // 未选院校专业，看过首页的免费课
        // Fetching the m3u8 of the free video is what marks it watched, the same step
        // StudyTest.study uses.
        XApi.get(BookApi.class).requestVideoM3U8("v2/video/m3u8", "v100101").blockingFirst();
        open("history");
        waitFor(() -> shows("马克思主义基本原理概论"));
        text(page(), "马克思主义基本原理概论").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor(() -> shows("第一讲 物质与意识"));
    }

    @Test
    public void nothingStudiedShowsTheEmptyView() {
        // The plan starts today and nothing is played, so review has no subjects.
        student("13800011203", LocalDate.now());
        open("review");
        waitFor(() -> page().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page().findViewById(R.id.smartRefreshLayout).getVisibility());
    }
}
