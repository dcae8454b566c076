package com.taltavia.app.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.activity.im.ConnServerActivity;
import com.taltavia.app.module.videoplayer.PlayVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FreeCourseTest extends AppTest {

    static View layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** 课程列表（type）点第 n 门，返回打开的详情页（单元已载入） */
    private FreeCourseDetailActivity open(String type, int n) {
        Intent in = new Intent().putExtra("type", type).putExtra("title", "必考课程");
        FreeCourseListActivity list = Robolectric.buildActivity(FreeCourseListActivity.class, in).setup().get();
        RecyclerView rv = list.findViewById(R.id.free_course_list_recycleview);
        waitFor(() -> rv.getAdapter().getItemCount() > 1);
        layout(list);
        assertEquals("必考课程", text(list.getWindow().getDecorView(), R.id.tv_item_center));
        rv.getChildAt(n).findViewById(R.id.item_layout_freecourse_list_top).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        FreeCourseDetailActivity a = Robolectric.buildActivity(FreeCourseDetailActivity.class, detail).setup().get();
        RecyclerView units = a.findViewById(R.id.include_freecourse_detail_chapter_recycleview);
        waitFor(() -> units.getAdapter().getItemCount() > 0);
        layout(a);
        return a;
    }

    @Test
    public void freeCourseShowsUnitsAndOpensPlayer() {
        FreeCourseDetailActivity a = open("normal", 1);
        View r = a.getWindow().getDecorView();
        RecyclerView units = a.findViewById(R.id.include_freecourse_detail_chapter_recycleview);
        System.out.println("T " + text(r, R.id.item_layout_free_course_title) + "|" + text(r, R.id.item_layout_free_course_num) + "|" + text(r, R.id.item_layout_free_course_code)
                + "|" + text(r, R.id.free_course_detail_price) + "|" + text(r, R.id.free_course_detail_study_count) + "|" + units.getAdapter().getItemCount() + "|" + units.getChildCount());
        assertTrue((((TextView) r.findViewById(R.id.free_course_detail_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, r.findViewById(R.id.free_course_detail_isfree).getVisibility());
        System.out.println("U " + text(units.getChildAt(0), R.id.item_layout_free_course_detail_chapter_title) + "|" + text(units.getChildAt(0), R.id.item_layout_free_course_detail_chapter_time));
        units.getChildAt(1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        System.out.println("P " + play.getExtras());
        r.findViewById(R.id.free_course_detail_content_open).performClick();
        assertEquals(View.VISIBLE, r.findViewById(R.id.free_course_detail_content_hidden).getVisibility());
        a.toComment(null);
        assertEquals(View.VISIBLE, r.findViewById(R.id.free_course_detail_detail_viewpager).getVisibility());
        a.toService(null);
        assertEquals(ConnServerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedUnitAsksToBuy() {
        FreeCourseDetailActivity a = open("feature", 0);
        View r = a.getWindow().getDecorView();
        assertEquals(View.GONE, r.findViewById(R.id.free_course_detail_isfree).getVisibility());
        RecyclerView units = a.findViewById(R.id.include_freecourse_detail_chapter_recycleview);
        units.getChildAt(0).performClick();
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
