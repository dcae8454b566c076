/*
 * Tests where the splash screen leads. On first launch it plays the intro video on a loop, copies
 * it to external storage, and shows a next button that opens log-in. Later launches skip the video
 * and go straight to log-in. If the storage permission is denied on first launch, it still moves
 * on to log-in. With a saved token it opens the main screen instead.
 */
package com.taltavia.app.module.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.activity.register.RegisterActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    @Before
    public void grant() {
        // Granted before every test so the video copy can be written; the denial test revokes it
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void opensLogIn(HomeSplashActivity splash) {
        // getNextStartedActivity consumes the intent, so each call checks the next screen started,
        // and it fails if that is not log-in.
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(RegisterActivity.INTENT_TYPE_LOGIN, login.getIntExtra("intent_type", 0));
    }

    @Test
    public void firstLaunchCopiesAndLoopsTheVideoThenNextOpensLogInAndLaterLaunchesGoStraightToLogIn() {
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        View next = splash.findViewById(R.id.btn_next);
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        StandardGSYVideoPlayer player = splash.findViewById(R.id.video_player);
        assertTrue(player.isInPlayingState() && player.isLooping());
        // The copy finishes asynchronously after playback starts, so its file is polled for.
        waitFor(() -> new File(Environment.getExternalStorageDirectory(), "splash_video/firstcoming.mp4").exists());
        next.performClick();
        opensLogIn(splash);

        // Built inside the same test, the second launch finds the first launch's saved state. It
        // finishes on its own with the video idle and the next button hidden.
        HomeSplashActivity again = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        waitFor(again::isFinishing);
        opensLogIn(again);
        assertFalse(((StandardGSYVideoPlayer) again.findViewById(R.id.video_player)).isInPlayingState());
        assertEquals(View.GONE, again.findViewById(R.id.btn_next).getVisibility());
    }

    @Test
    public void firstLaunchAsksToWriteTheVideoAndADenialGoesOnToLogIn() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Feeds the request's own code and permissions back with a denial, as the system would
        // after the user refuses.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(splash::isFinishing);
        opensLogIn(splash);
    }

    @Test
    public void withASavedTokenOpensMain() {
        // Signing in stores a token, which is what sends the splash to the main screen instead of
        // log-in.
        signIn("13800000101", "secret1");
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
