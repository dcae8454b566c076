package com.taltavia.app.account;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.taltavia.app.AppTest;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.activity.register.RegisterActivity;
import com.taltavia.app.module.splash.HomeSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    @Test
    public void firstLaunchPlaysTheVideoThenNextOpensLogIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        View next = splash.findViewById(com.taltavia.app.R.id.btn_next);
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        next.performClick();
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("intent_type", 0));
    }

    @Test
    public void withASavedTokenOpensMain() {
        signIn("13800000101", "secret1");
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
