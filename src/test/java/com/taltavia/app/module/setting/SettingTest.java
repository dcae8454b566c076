/*
 * Tests the settings screen against the test server. Choosing a second bought major stores its
 * school and department ids in shared preferences, and a reopened screen shows them. With no
 * major, a toast appears instead of the wheel. Confirming logout clears the stored login, opens
 * log-in and ends the session on the server even when the request is delayed, while cancelling
 * keeps everything. Further tests cover cache size and clearing, and the about page with its
 * privacy page and retry.
 */
package com.taltavia.app.module.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.taltavia.app.AppTest;
import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.register.RegisterActivity;
import com.taltavia.app.config.ConfigSP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.locks.LockSupport;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {
    private static final String MOBILE = "13900001601";

    private SettingActivity open() {
        // Runs the work posted during setup before the test reads any view.
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The API's answer to a request carrying this token (0 served, 100000 refused). */
    private int errorWith(String token) throws Exception {
        // Calls the departments endpoint directly with the token as a bearer header, bypassing the
        // app, and reads the JSON "error" field to see whether the server still accepts that
        // token.
        HttpURLConnection c = (HttpURLConnection) new URL(server.base + "v2/user/users/departments").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return new JsonParser().parse(new InputStreamReader(c.getInputStream())).getAsJsonObject().get("error").getAsInt();
    }

    @Test
    public void switchingMajorStoresItAndTheServerHasIt() {
        signIn(MOBILE, "abc123");
        // Two purchases give the wheel two entries. It starts on the first, so setValue(1) selects
        // the second, which is school 102 with department 13.
        buy(MOBILE, "101", "11");
        buy(MOBILE, "102", "13");
        SettingActivity a = open();
        TextView major = a.findViewById(R.id.tv_professional);
        waitFor(() -> major.getText().toString().startsWith("北京语言文化大学"));

        a.findViewById(R.id.layout_professional).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        // The lookup is positional: child 0 of the content is a header row whose third child
        // confirms, and child 1 is the NumberPicker. Any change to that layout breaks these casts.
        ViewGroup content = (ViewGroup) ((ViewGroup) wheel.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) content.getChildAt(1)).setValue(1);
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
        // Polls because the stored id changes only after the selection is processed.
        waitFor(() -> sp(ConfigSP.SP_USER_DEPARTMENT_ID).equals("13"));
        assertEquals("102", sp(ConfigSP.SP_USER_SCHOOL_ID));

        // A fresh instance shows the second school, which proves the choice was stored and not
        // just displayed.
        TextView again = open().findViewById(R.id.tv_professional);
        waitFor(() -> again.getText().toString().startsWith("北京理工商学院"));
    }

    @Test
    public void withoutAMajorTheWheelIsNotOffered() {
        signIn(MOBILE, "abc123");
        SettingActivity a = open();
        waitFor(() -> a.getString(R.string.no_professional).equals(text(a, R.id.tv_professional)));
        a.findViewById(R.id.layout_professional).performClick();
        // No dialog is ever created, and the toast carries the same no_professional text shown in
        // the field.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(a.getString(R.string.no_professional), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheLoginOpensLogInAndEndsTheSession() throws Exception {
        signIn(MOBILE, "abc123");
        String token = sp(ConfigSP.SP_TOKEN);
        SettingActivity a = open();
        a.findViewById(R.id.logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a busy device: the io thread gets to the request after the screen has moved on
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(r -> new Thread(() -> {
            LockSupport.parkNanos(300_000_000L);
            r.run();
        }).start()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // These are read right after the click with no wait, so local state is cleared without
        // waiting for the server.
        assertEquals("", sp(ConfigSP.SP_TOKEN));
        assertEquals("", sp(ConfigSP.SP_LOGIN_NAME));
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RegisterActivity.INTENT_TYPE_LOGIN, next.getIntExtra("intent_type", -1));
        // Polls until the delayed request has run and the server refuses the old token with
        // 100000.
        waitFor(() -> errorWith(token) == 100000);
    }

    @Test
    public void cancellingTheLogoutKeepsTheUserIn() throws Exception {
        signIn(MOBILE, "abc123");
        String token = sp(ConfigSP.SP_TOKEN);
        SettingActivity a = open();
        a.findViewById(R.id.logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(confirm.isShowing());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(token, sp(ConfigSP.SP_TOKEN));
        // 0 means the server still serves the token, so cancelling sent no logout.
        assertEquals(0, errorWith(token));
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        // Writes a 4096-byte file under an img folder in the cache directory, giving the screen a
        // known size to format.
        File cached = new File(MyApplication.getInstance().getCacheDir(), "img/1.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity a = open();
        TextView size = a.findViewById(R.id.cacheSize);
        assertEquals(Formatter.formatFileSize(a, 4096), size.getText().toString());

        a.findViewById(R.id.clear).performClick();
        // Checked with no wait, so clearing deletes the file and resets the label within the
        // click.
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(a, 0), size.getText().toString());
        assertEquals(a.getString(R.string.settting_clear), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionAndThePrivacyPageWithRetry() {
        SettingActivity a = open();
        a.findViewById(R.id.about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("V2.1.0", text(a, R.id.tv_version));

        a.findViewById(R.id.btn_private).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        // The privacy URL is BASE_URL plus a fixed path; it travels in the Constants.URL_STRING
        // extra and is what the web view loads.
        String url = MyApplication.BASE_URL + "h5/helps/help/policy";
        assertEquals(url, page.getStringExtra(Constants.URL_STRING));
        AboutWebViewActivity web = Robolectric.buildActivity(AboutWebViewActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.about_webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // Simulates a failed load with error code -2. The web view hides and the network-state
        // layout shows; retry brings the web view back and reloads the same URL.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "net", url);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.rl_net_state).getVisibility());
        web.findViewById(R.id.btn_load_again).performClick();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }
}
