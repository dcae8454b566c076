/*
 * Drives the letter (notice) screen against the test server from an account with no letter to one
 * with exactly one. First it checks the empty view, with the pager and the share button hidden.
 * Then it buys a school and major and posts the department details, so the server holds a letter.
 * It reopens the screen and checks the single page, its fields and its drawn header, and the share
 * dialog. Last, it recreates the activity as the system would.
 */
package com.taltavia.app.module.personal;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.activity.fragment.NoticeFragment;
import com.taltavia.app.data.personal.ReportBean;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.mvp.net.XApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticeTest extends AppTest {
    private static final String MOBILE = "13800001503";

    @Test
    public void noticesShowTheUsersLettersOrTheEmptyView() {
        signIn(MOBILE, "pass1234");
        NoticePortActivity none = Robolectric.buildActivity(NoticePortActivity.class).setup().get();
        // Polls because the letters arrive asynchronously after setup, so the empty view only
        // turns visible once the empty answer is in.
        waitFor(() -> none.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.viewpager).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.imgRight).getVisibility());

        buy(MOBILE, "101", "11");
        // blockingFirst makes the department post complete before the next activity is built, so
        // that activity's first load already finds the letter.
        XApi.get(BaseApiService.class).postDepartmentData("101", "11", "李雷", "110101199001011234", MOBILE, "", "", "", "", "").blockingFirst();

        ActivityController<NoticePortActivity> c = Robolectric.buildActivity(NoticePortActivity.class).setup();
        NoticePortActivity a = c.get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The share button turning visible is the sign that the letter list has loaded; the
        // assertions below depend on it.
        waitFor(() -> a.findViewById(R.id.imgRight).getVisibility() == View.VISIBLE);
        layout(a);
        assertEquals(1, pager.getAdapter().getCount());
        // dataList is static on the activity, so this reads whatever the most recent load stored.
        ReportBean.LettersBean letter = NoticePortActivity.dataList.get(0);
        assertEquals("李雷 北京语言文化大学 汉语言文学", letter.getUser_name() + " " + letter.getSchool_name() + " " + letter.getDepartment_name());
        NoticeFragment page = (NoticeFragment) a.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page.getView().findViewById(R.id.layout_notice_fragment_top).getBackground() instanceof BitmapDrawable);

        a.findViewById(R.id.imgRight).performClick();
        // Idling the main looper lets the dialog posted by the click be shown before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.dialog_layout_bottom_share_friends).performClick();
        assertFalse(share.isShowing());
        c.recreate(); // 如旋转屏幕：系统重建页面和它的通知书页
        // c.get() returns the rebuilt instance after recreate, so this waits on the new view
        // rather than the old `a`.
        waitFor(() -> c.get().findViewById(R.id.imgRight).getVisibility() == View.VISIBLE);
    }
}
