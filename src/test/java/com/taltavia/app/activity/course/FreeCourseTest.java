/*
 * Drives the course list and course detail screens under Robolectric against the test server. open
 * builds a list activity for a course type, clicks its n-th row and builds the detail activity
 * from the intent the list started. It returns once the unit list has rows, and it keeps that
 * detail's controller in detail so a test can later pause and resume it. The first test covers the
 * header, units, player intent, intro toggle, comment paging, the reload on return, and the
 * comment and service screens. The second checks that a feature course's locked unit and its study
 * button only toast.
 */
package com.taltavia.app.activity.course;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.activity.im.ConnServerActivity;
import com.taltavia.app.module.videoplayer.PlayVideoActivity;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.mvp.net.XApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 课程列表与详情（本节、介绍、评论） */
public class FreeCourseTest extends AppTest {
    /**
     * Each open call overwrites this, so a test that opens a second course must copy it first, as
     * the first test does before reopening.
     */
    private ActivityController<FreeCourseDetailActivity> detail; // 最近打开的详情页

    /** 某类课程列表里点第 n 门，返回打开的详情页（本节已载入） */
    private FreeCourseDetailActivity open(String type, int n) {
        // setup takes the list through create, start and resume, so its request goes out before
        // the wait below.
        FreeCourseListActivity list = Robolectric.buildActivity(FreeCourseListActivity.class,
                new Intent().putExtra("type", type).putExtra("title", "必考课程")).setup().get();
        RecyclerView rv = list.findViewById(R.id.free_course_list_recycleview);
        // The wait ends only once the whole first page has arrived; clicking earlier could find no
        // child at index n.
        waitFor(() -> rv.getAdapter().getItemCount() == 5); // 4 门 + “没有更多了”
        // n indexes the laid-out child views, so it must be below the number of rows the
        // RecyclerView has attached.
        rv.getChildAt(n).findViewById(R.id.item_layout_freecourse_list_top).performClick();
        // Building the detail from the exact intent the list started gives it the same extras a
        // user's tap would pass.
        detail = Robolectric.buildActivity(FreeCourseDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        FreeCourseDetailActivity a = detail.get();
        RecyclerView units = a.findViewById(R.id.include_freecourse_detail_chapter_recycleview);
        waitFor(() -> units.getAdapter().getItemCount() > 0);
        // Laying out the window makes the unit rows real child views, which later getChildAt calls
        // need.
        layout(a);
        return a;
    }

    @Test
    public void freeCourseShowsUnitsOpensPlayerAndPagesComments() {
        signIn("13800001221", "pass1234");
        // Eleven comments are posted on course 5101 so that its comments span two pages: ten on
        // the first load and one more after load-more.
        for (int i = 1; i <= 11; i++) XApi.get(BaseApiService.class).sendComments("course", "5101", "评论" + i).blockingFirst();
        // Row 1 of the normal list is course 5101, the one just commented on, as the player intent
        // below confirms.
        FreeCourseDetailActivity a = open("normal", 1);
        View r = a.getWindow().getDecorView();
        assertEquals("中国现代文学史", text(r, R.id.item_layout_free_course_title));
        assertEquals("课程代码: 00537", text(r, R.id.item_layout_free_course_code));
        // The original price must be drawn struck through, checked by the STRIKE_THRU bit in the
        // paint flags.
        assertTrue((((TextView) r.findViewById(R.id.free_course_detail_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, r.findViewById(R.id.free_course_detail_isfree).getVisibility());
        RecyclerView units = a.findViewById(R.id.include_freecourse_detail_chapter_recycleview);
        assertEquals(3, units.getChildCount());
        assertEquals("第二讲 鲁迅的小说", text(units.getChildAt(1), R.id.item_layout_free_course_detail_chapter_title));
        units.getChildAt(1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The player intent carries unit, media, course and school ids; in this data the media id
        // is the unit id with a v prefix.
        assertEquals("110102", play.getStringExtra("unitid"));
        assertEquals("v110102", play.getStringExtra("mediaid"));
        assertEquals("5101", play.getStringExtra("courseid"));
        assertEquals("101", play.getStringExtra("schoolid"));

        r.findViewById(R.id.free_course_detail_content_open).performClick();
        assertEquals(View.VISIBLE, r.findViewById(R.id.free_course_detail_content_hidden).getVisibility());
        // toComment is called directly with a null view, and the window is laid out again so the
        // comment list gets child views.
        a.toComment(null);
        layout(a);
        RecyclerView comments = a.findViewById(R.id.include_freecourse_detail_comment_recycleview);
        waitFor(() -> comments.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.comments_smartRefreshLayout)).autoLoadmore();
        waitFor(() -> comments.getAdapter().getItemCount() == 11);
        // The next open overwrites detail, so the controller for course 5101 is kept here.
        ActivityController<FreeCourseDetailActivity> c = detail;
        open("normal", 0); // 另一门课的详情页（有它自己的评论区）
        c.pause().resume(); // 回到本页：本课的评论从第一页重新载入
        // Resuming must drop the second page, so the count falls back from 11 to 10.
        waitFor(() -> comments.getAdapter().getItemCount() == 10);
        SmartRefreshLayout page = a.findViewById(R.id.base_smartRefreshLayout);
        // autoLoadmore returns true when it starts a load; after the main looper idles for one
        // second, the page must no longer be loading.
        assertTrue(page.autoLoadmore()); // 整页上拉加载：结束加载
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(page.isLoading());
        r.findViewById(R.id.free_course_detail_comments).performClick();
        Intent write = shadowOf(a).getNextStartedActivity();
        assertEquals("course", write.getStringExtra("comment_type"));
        assertEquals("5101", write.getStringExtra("id"));
        a.toService(null);
        assertEquals(ConnServerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedUnitAsksToBuy() {
        // Row 0 of the feature list is expected to have no free badge and a locked first unit.
        FreeCourseDetailActivity a = open("feature", 0);
        assertEquals(View.GONE, a.findViewById(R.id.free_course_detail_isfree).getVisibility());
        ((RecyclerView) a.findViewById(R.id.include_freecourse_detail_chapter_recycleview)).getChildAt(0).performClick();
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        // Resetting the toast record means the next assertion passes only if toStudy shows its own
        // toast.
        ShadowToast.reset();
        a.toStudy(null);
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        // Neither tap may start any screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
