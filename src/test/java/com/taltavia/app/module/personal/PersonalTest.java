/*
 * Exercises the Me tab and the profile edit screen through the test server. The tests cover where
 * each menu entry leads and a full profile edit: avatar from the camera through PhotoPicker,
 * gender and age-range wheels, tags and nickname. That edit must reach both the server and the Me
 * tab. Other tests cover nickname filtering, the confirm-on-leave dialog and a picture that cannot
 * be decoded. The helpers find, pick and popup locate views inside whichever dialog or popup
 * window was shown last.
 */
package com.taltavia.app.module.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.activity.im.ConnServerActivity;
import com.taltavia.app.module.history.HistoryActivity;
import com.taltavia.app.module.order.OrderActivity;
import com.taltavia.app.module.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.Predicate;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends AppTest {
    private static final String MOBILE = "13800001501";

    /**
     * Depth-first search that tests a view before its children and returns the first match, or
     * null when nothing in the subtree matches.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        return null;
    }

    /** 底部滚轮选第 index 项并确定 */
    private static void pick(int index) {
        // Reads only the most recent dialog, so it must run right after the click that opens the
        // wheel. It takes the first NumberPicker and the first TextView reading exactly "确定". If
        // either is absent, the cast or the click fails with a NullPointerException.
        View wheel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(wheel, v -> v instanceof NumberPicker)).setValue(index);
        find(wheel, v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString())).performClick();
    }

    private static PopupWindow popup() {
        // Reads the latest popup on each call, so after one popup replaces another this returns
        // the new one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void meTabShowsTheStoredUserAndItsMenuOpensEachScreen() {
        String name = signIn(MOBILE, "pass1234").getUser().getName();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = tab(main, R.id.layout_my, PersonFragment.class);
        assertEquals(name, text(me, R.id.personal_name));
        assertEquals(View.VISIBLE, me.findViewById(R.id.tag_setting).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.tag_layout).getVisibility());

        // ids and screens are parallel arrays: clicking ids[i] must start screens[i].
        // getNextStartedActivity consumes each intent, so every click is checked on its own. Both
        // person_head and gotoSetting lead to the detail screen.
        int[] ids = {R.id.person_head, R.id.gotoSetting, R.id.notice, R.id.history, R.id.order, R.id.setting, R.id.help};
        Class<?>[] screens = {PersonDetailActivity.class, PersonDetailActivity.class, NoticePortActivity.class,
                HistoryActivity.class, OrderActivity.class, SettingActivity.class, ConnServerActivity.class};
        for (int i = 0; i < ids.length; i++) {
            me.findViewById(ids[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the history entry is also checked for its "type" extra.
            if (ids[i] == R.id.history) assertEquals("history", next.getStringExtra("type"));
        }
        me.findViewById(R.id.dowload).performClick();
        assertEquals("暂未开放,敬请期待哦~", ShadowToast.getTextOfLatestToast());
        // The download entry only shows a toast, so null confirms that nothing was started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        me.findViewById(R.id.prize).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.dialog_layout_bottom_share_wx).performClick();
        assertFalse(share.isShowing());
    }

    @Test
    public void aSavedProfileEditIsWhatTheServerAndTheMeTabShow() {
        String name = signIn(MOBILE, "pass1234").getUser().getName();
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        View me = tab(main, R.id.layout_my, PersonFragment.class);
        me.findViewById(R.id.person_head).performClick();
        // Pausing main, starting the detail screen from the recorded intent and then stopping main
        // follows the order the system uses when one screen covers another. This lets main be
        // restarted and resumed later.
        mc.pause();
        ActivityController<PersonDetailActivity> c = Robolectric.buildActivity(PersonDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        mc.stop();
        PersonDetailActivity d = c.get();
        assertEquals(name, text(d.findViewById(R.id.main), R.id.personal_name));
        // Waits for the loading dialog the detail screen shows while it fetches the profile.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // 头像：拍照 → PhotoPicker → 压缩上传
        d.findViewById(R.id.icon_btn).performClick();
        popup().getContentView().findViewById(R.id.popup_image_selector_camera).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(d).getNextStartedActivityForResult();
        // 233 is the request code the detail screen uses for the picker. The last test feeds a
        // result back under the same code.
        assertEquals(233, toPicker.requestCode);
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, toPicker.intent).setup().get();
        // The picker in turn starts the camera for a result. The test answers that with an 800x600
        // bitmap in the "data" extra, then forwards the picker's own result code and intent to the
        // detail screen.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)));
        shadowOf(d).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // 性别、年龄段滚轮，标签弹窗，昵称
        d.findViewById(R.id.personal_male).performClick();
        // Wheel index 1 for gender is what the server later stores as "1"; index 3 on the age
        // wheel gives the "85后" label asserted below.
        pick(1);
        d.findViewById(R.id.personal_birthday).performClick();
        pick(3);
        d.findViewById(R.id.tag_btn).performClick();
        ListView tags = popup().getContentView().findViewById(R.id.popup_select_tags_list);
        // Picking list positions 0 and 2 selects two tags, which is why both the list on screen
        // and the server hold two.
        tags.performItemClick(null, 0, 0);
        tags.performItemClick(null, 2, 2);
        popup().getContentView().findViewById(R.id.popup_select_tags_ensure).performClick();
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        ((EditText) d.findViewById(R.id.personal_name)).setText("新名字");

        // titleRight saves, and the screen finishes only after the save succeeds, so isFinishing
        // marks completion.
        d.findViewById(R.id.titleRight).performClick();
        waitFor(d::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> p = server.profile(MOBILE);
        assertEquals("新名字", p.get("name"));
        assertEquals("1", p.get("gender"));
        assertEquals("85后", ((Map<?, ?>) p.get("yearly")).get("label"));
        assertEquals(2, ((java.util.List<?>) p.get("tags")).size());
        // The avatar is stored as a URL under the server's uploads path, which shows the
        // compressed image went through the upload.
        assertTrue(((String) p.get("avatar")).startsWith(server.base + "uploads/"));

        // Detail pauses, main restarts and resumes, then detail stops and is destroyed: the order
        // used when returning to main. The wait covers main's asynchronous reload of the profile.
        c.pause();
        mc.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        c.stop().destroy();
        waitFor(() -> "新名字".equals(text(me, R.id.personal_name)));
        assertEquals(View.VISIBLE, me.findViewById(R.id.tag_layout).getVisibility());
        assertEquals(2, ((RecyclerView) me.findViewById(R.id.tag_layout)).getAdapter().getItemCount());
    }

    @Test
    public void nicknameRefusesEmojiAndTooLongAndLeavingUnsavedAsks() {
        signIn(MOBILE, "pass1234");
        PersonDetailActivity d = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        // With nothing changed, leaving does not ask first.
        d.findViewById(R.id.imgLeft).performClick();
        assertTrue("unchanged: leaves at once", d.isFinishing());

        d = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        EditText name = d.findViewById(R.id.personal_name);
        // Eleven characters are typed and only the first ten are kept, so the nickname is capped
        // at ten.
        name.setText("一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十", name.getText().toString());
        // A string containing an emoji surrogate pair raises the toast and empties the whole
        // field, not just the emoji.
        name.setText("小明\uD83D\uDE00");
        assertEquals("昵称不可以输入表情", ShadowToast.getTextOfLatestToast());
        assertEquals("", name.getText().toString());

        // Because the nickname was touched, back now asks: tv_left keeps the user on the screen,
        // and tv_right leaves.
        d.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(d.isFinishing());
        ask.findViewById(R.id.tv_left).performClick();
        assertFalse(ask.isShowing() || d.isFinishing());
        d.findViewById(R.id.imgLeft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void aPictureThatCannotBeReadIsToldAndTheEditStays() throws Exception {
        signIn(MOBILE, "pass1234");
        PersonDetailActivity d = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        // Calls onActivityResult directly with the picker's request code, skipping the picker. The
        // screen must report the failure and stay open.
        d.onActivityResult(233, Activity.RESULT_OK, unreadablePicture(d));
        assertEquals("图片处理失败", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isFinishing());
    }
}
