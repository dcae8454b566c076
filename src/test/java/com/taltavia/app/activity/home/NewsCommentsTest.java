/*
 * Walks one reader through the news feed from start to finish. A first account posts a comment on
 * post 3 through the API. A second account then pages the list, opens that post, writes its own
 * comment and checks what the long-press, share and service entries do. The detail screen, its
 * controller c and the comment screen are driven in a set order, because the comment count and
 * list only refresh after the page has finished loading and after the detail screen resumes once
 * the writer closes.
 */
package com.taltavia.app.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.activity.examenter.WebViewActivity;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.view.dialog.MyBottomSheetDialog;
import com.taltavia.mvp.net.XApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 资讯列表与文章、评论的读写与举报入口 */
public class NewsCommentsTest extends AppTest {

    @Test
    public void newsArticleCommentWrittenAppearsAndOthersCanBeReported() {
        // The first account's comment gives the post one comment by someone else, which the
        // long-press checks below rely on.
        signIn("13800001201", "pass1234");
        XApi.get(BaseApiService.class).sendComments("post", "3", "第一条").blockingFirst();
        signIn("13800001202", "pass1234");

        ConsultListActivity list = Robolectric.buildActivity(ConsultListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.consult_list_recycleview);
        // The first page holds 10 rows; loading more must add exactly 2, so the list ends at 12.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.base_smartRefreshLayout)).autoLoadmore();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // Lays the activity out so the RecyclerView creates child views that can be clicked.
        layout(list);
        // The third visible row is expected to be post 3, as the loaded URL check below confirms.
        rv.getChildAt(2).findViewById(R.id.item_layout_exam_strategy_top).performClick();
        ActivityController<SelfExaminationDetailActivity> c = Robolectric.buildActivity(SelfExaminationDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        SelfExaminationDetailActivity a = c.get();
        WebView web = a.findViewById(R.id.self_examination_webview);
        assertEquals(server.base + "h5/posts/post/3", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl()); // 页面载完才显示评论区
        layout(a);
        waitFor(() -> "(1)".equals(text(a.getWindow().getDecorView(), R.id.self_examination_detail_count)));

        a.toComment(null);
        // Builds the comment screen from the intent the detail screen just started, so it gets the
        // extras that screen passed.
        CommentActivity write = Robolectric.buildActivity(CommentActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        write.clickRight(null);
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        ((EditText) write.findViewById(R.id.comment_content)).setText("写得好");
        write.clickRight(null);
        waitFor(write::isFinishing);
        // The count is expected to reach (2) only after the detail screen is paused and resumed,
        // where it loads its comments again.
        c.pause().resume();
        RecyclerView comments = a.findViewById(R.id.include_freecourse_detail_comment_recycleview);
        waitFor(() -> "(2)".equals(text(a.getWindow().getDecorView(), R.id.self_examination_detail_count)));
        layout(a);
        // The newest comment sits first, so the row at index 0 is this account's own.
        assertEquals("写得好", text(comments.getChildAt(0), R.id.item_layout_comments_msg));

        Dialog before = ShadowDialog.getLatestDialog();
        comments.getChildAt(0).performLongClick(); // 自己的评论：不能举报
        assertSame(before, ShadowDialog.getLatestDialog());
        // The second row is the first account's comment, so long-pressing it asks for
        // confirmation.
        comments.getChildAt(1).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认举报？", text(ask.getWindow().getDecorView(), R.id.tv_des));
        // Confirming opens the report screen with the type and id extras that OffenseActivity
        // reads.
        ask.findViewById(R.id.tv_right).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(OffenseActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("post", report.getStringExtra("type"));
        assertEquals("10001", report.getStringExtra("id"));
        MyBottomSheetDialog sheet = new MyBottomSheetDialog();
        sheet.show(a, new String[]{"举报"});
        sheet.show(a, new String[]{"举报"}); // 同一个底部菜单再弹一次：项不重复
        assertEquals(1, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_public)).getCount());

        // Share shows as a bottom sheet, and picking its wx entry must close it.
        a.toTrans(null);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof BottomSheetDialog);
        share.findViewById(R.id.dialog_layout_bottom_share_wx).performClick();
        assertFalse(share.isShowing());
        // The service entry opens the in-app web page screen.
        a.toService(null);
        assertEquals(WebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
