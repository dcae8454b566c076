package com.taltavia.app.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.taltavia.app.AppTest;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.fragment.HomePageFragment;
import com.taltavia.app.databinding.ActivityMainBinding;
import com.taltavia.app.module.learn.LearnFragment;
import com.taltavia.app.module.personal.PersonFragment;
import com.taltavia.app.module.videoplayer.EmptyActivity;
import com.taltavia.mvp.cache.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    private static Fragment shown(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.framewb && !f.isHidden()) return f;
        return null;
    }

    private static void tap(MainActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ActivityMainBinding binding(MainActivity a) {
        return null;
    }

    @Test
    public void tabsShowTheirFragmentsAndBackTwiceExits() {
        signIn("13800008001", "pass1234");
        SharedPref.getInstance(MyApplication.app).putBoolean("first_start", false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(a) instanceof HomePageFragment);
        tap(a, R.id.layout_study);
        assertTrue(shown(a) instanceof LearnFragment);
        assertTrue(a.findViewById(R.id.tv_study).isSelected());
        tap(a, R.id.layout_my);
        assertTrue(shown(a) instanceof PersonFragment);
        tap(a, R.id.layout_home);
        assertTrue(shown(a) instanceof HomePageFragment);
        assertTrue(a.findViewById(R.id.tv_home).isSelected());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        a.onBackPressed();
        assertEquals("再按一次返回键关闭程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
