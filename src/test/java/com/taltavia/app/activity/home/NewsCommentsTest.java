package com.taltavia.app.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.mvp.net.XApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsCommentsTest extends AppTest {

    static View layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** 资讯列表翻到第二页，点第 3 条，返回文章页（评论已载入） */
    private ActivityController<SelfExaminationDetailActivity> article() {
        ConsultListActivity list = Robolectric.buildActivity(ConsultListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.consult_list_recycleview);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.base_smartRefreshLayout)).autoLoadmore();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        layout(list);
        rv.getChildAt(2).findViewById(R.id.item_layout_exam_strategy_top).performClick();
        Intent in = shadowOf(list).getNextStartedActivity();
        assertEquals(server.base + "h5/posts/post/3", in.getStringExtra("h5_url"));
        ActivityController<SelfExaminationDetailActivity> c = Robolectric.buildActivity(SelfExaminationDetailActivity.class, in).setup();
        android.webkit.WebView web = c.get().findViewById(R.id.self_examination_webview);
        assertEquals(server.base + "h5/posts/post/3", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        layout(c.get());
        waitFor(() -> ((TextView) c.get().findViewById(R.id.self_examination_detail_count)).getText().length() > 0);
        return c;
    }

    @Test
    public void newsArticleCommentWrittenAppearsAndOthersCanBeReported() {
        signIn("13800001201", "pass1234");
        XApi.get(BaseApiService.class).sendComments("post", "3", "第一条").blockingFirst();
        signIn("13800001202", "pass1234");
        ActivityController<SelfExaminationDetailActivity> c = article();
        SelfExaminationDetailActivity a = c.get();
        System.out.println("C " + text(a.getWindow().getDecorView(), R.id.self_examination_detail_count));
        a.toComment(null);
        Intent w = shadowOf(a).getNextStartedActivity();
        System.out.println("W " + w.getExtras());
        CommentActivity write = Robolectric.buildActivity(CommentActivity.class, w).setup().get();
        write.clickRight(null);
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.comment_content)).setText("写得好");
        write.clickRight(null);
        waitFor(write::isFinishing);
        assertEquals(2, server.comments("post", "3").size());
        c.pause().resume();
        RecyclerView rv = a.findViewById(R.id.include_freecourse_detail_comment_recycleview);
        waitFor(() -> rv.getAdapter().getItemCount() == 2 + 0);
        layout(a);
        System.out.println("R " + rv.getChildCount() + " " + text(a.getWindow().getDecorView(), R.id.self_examination_detail_count));
        assertEquals("写得好", text(rv.getChildAt(0), R.id.item_layout_comments_msg));
        Dialog progress = ShadowDialog.getLatestDialog();
        rv.getChildAt(0).performLongClick();
        assertSame(progress, ShadowDialog.getLatestDialog());
        rv.getChildAt(1).performLongClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确认举报？", text(d.getWindow().getDecorView(), R.id.tv_des));
        d.findViewById(R.id.tv_right).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        System.out.println("O " + report.getExtras());
        assertEquals(OffenseActivity.class.getName(), report.getComponent().getClassName());
    }
}
