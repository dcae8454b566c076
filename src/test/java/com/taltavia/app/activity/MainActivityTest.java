/*
 * Tests MainActivity's bottom tabs under Robolectric. The first test signs in and clears
 * first_start. It checks that each tab shows its fragment in the framewb container and updates the
 * selected views, that an event-bus message selects the study tab, and that back must be pressed
 * twice to finish. The second test leaves first_start unset and checks that the first study tap
 * opens EmptyActivity with the guide video. It then checks that skipping returns to MainActivity
 * on the study tab and that the guide is not shown again.
 */
package com.taltavia.app.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.taltavia.app.AppTest;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.fragment.HomePageFragment;
import com.taltavia.app.module.learn.LearnFragment;
import com.taltavia.app.module.personal.PersonFragment;
import com.taltavia.app.module.videoplayer.EmptyActivity;
import com.taltavia.mvp.cache.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.bkvd.videoplayer.player.IjkVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /**
     * Hidden tab fragments are skipped; the result is null before any fragment has been added.
     */
    private static Fragment shown(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.framewb && !f.isHidden()) return f;
        return null;
    }

    /**
     * Idling runs the fragment transactions posted by the click, so shown sees their result.
     */
    private static void tap(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowTheirFragmentsAndBackTwiceExits() {
        signIn("13800008001", "pass1234");
        // Without this, the first study tap would start the guide video, as the second test shows.
        SharedPref.getInstance(MyApplication.app).putBoolean("first_start", false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(a) instanceof HomePageFragment);
        tap(a, R.id.layout_study);
        assertTrue(shown(a) instanceof LearnFragment);
        assertTrue(a.findViewById(R.id.tv_study).isSelected());
        tap(a, R.id.layout_my);
        assertTrue(shown(a) instanceof PersonFragment);
        assertFalse(a.findViewById(R.id.tv_study).isSelected());
        tap(a, R.id.layout_home);
        assertTrue(shown(a) instanceof HomePageFragment);
        assertTrue(a.findViewById(R.id.img_home).isSelected());
        // Switching tabs with first_start false starts no other activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        Message m = new Message();
        // The assertions follow without idling, so the message is handled while post runs.
        m.what = 65537;
        MyApplication.getEventBus().post(m);
        assertTrue(a.findViewById(R.id.tv_study).isSelected());
        assertFalse(a.findViewById(R.id.tv_home).isSelected());

        a.onBackPressed();
        assertEquals("再按一次返回键关闭程序", ShadowToast.getTextOfLatestToast());
        // The first back only shows the toast; a second back right after it finishes the activity.
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void firstStudyPlaysTheGuideVideoThenReturnsToStudy() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get(), R.id.layout_study);
        Intent guide = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), guide.getComponent().getClassName());

        EmptyActivity e = Robolectric.buildActivity(EmptyActivity.class, guide).setup().get();
        IjkVideoView player = e.findViewById(R.id.player);
        assertEquals("android.resource://com.taltavia.app/" + R.raw.guide3, player.getUrl());
        // Opening the guide clears first_start, so a later study tap does not start it again.
        assertFalse(SharedPref.getInstance(e).getBoolean("first_start", true));
        e.onBackPressed();
        // Back is ignored during the guide; only skip closes it.
        assertFalse(e.isFinishing());
        tap(e, R.id.btn_skip);
        assertTrue(e.isFinishing());
        Intent back = shadowOf(e).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        // newIntent delivers the return intent to the existing MainActivity rather than building a
        // new one.
        main.newIntent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main.get()) instanceof LearnFragment);
        assertTrue(main.get().findViewById(R.id.tv_study).isSelected());
        tap(main.get(), R.id.layout_home);
        tap(main.get(), R.id.layout_study);
        // Study again starts nothing, because first_start is now false.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}
