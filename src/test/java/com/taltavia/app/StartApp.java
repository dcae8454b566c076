/*
 * Drives the app as a scripted user under Robolectric and prints the visible text of each screen:
 * first launch, registration with the SMS code read from the ApiServer, province choice and home.
 * It then signs out and back in, and finally relaunches, which goes straight home. Robolectric
 * does not start activities by itself, so open builds each next activity from the intent the
 * current one started, and screen always holds the activity being driven. settle advances the main
 * looper alongside real time, so replies from other threads and posted timers both take effect.
 */
package com.taltavia.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.taltavia.app.activity.register.RegisterActivity;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.module.splash.HomeSplashActivity;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.mvp.util.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (./start): the app from its launcher against the API stand-in, printing what each screen
 * shows as a user goes on. Not a test: surefire's default patterns don't match the name.
 */
public class StartApp extends AppTest {
    /**
     * The same account is used for registration and for the later login, so the login only
     * succeeds if registration did.
     */
    private static final String MOBILE = "13900000001", PASSWORD = "secret1";
    /**
     * tap, type, show and find all work inside this activity, and open replaces it.
     */
    private Activity screen;
    /**
     * The last toast already printed; settle prints a toast only when the latest one differs from
     * it, so each toast appears once.
     */
    private Toast toast;

    @Test
    public void run() throws Exception {
        System.out.println("API 替身: " + server.base);
        // Granted before any activity is built, so the app's write-storage permission checks
        // succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        View next = screen.findViewById(R.id.btn_next);
        // The button only becomes visible some time after setup, so this polls the looper until it
        // appears.
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        show("启动页（首次启动）");
        tap(next, "立即体验");
        open();
        show("登录");

        // The tap goes to the parent of the view that shows the text.
        tap((View) find("注册").getParent(), "注册");
        type(R.id.register_phone_et1, 0, MOBILE);
        tap(screen.findViewById(R.id.register_verification_et1).findViewById(R.id.tv_get_verification_code), "获取验证码");
        // The code exists only once the app's SMS request has reached the server off the main
        // thread.
        waitFor(() -> server.smsCode(MOBILE, "1") != null);
        System.out.println("（收到短信验证码 " + server.smsCode(MOBILE, "1") + "）");
        type(R.id.register_verification_et1, R.id.et_verification_code, server.smsCode(MOBILE, "1"));
        type(R.id.register_password_et1, R.id.et_password, PASSWORD);
        show("注册");
        tap(screen.findViewById(R.id.tv_register), "注册");
        open();
        waitFor(() -> find("北京") != null); // 先显示的是加载框
        show("选择省份");
        tap(find("北京"), "北京");
        open();
        show("首页");

        System.out.println("\n> 退出登录（如设置页：清除 token，关闭所有页面，打开登录）");
        SharedPreferencesUtils.saveString(screen, ConfigSP.SP_TOKEN, "");
        AppManager.getAppManager().finishAllActivity();
        // This start is recorded by the shadow application, which is how open finds the login
        // screen.
        RegisterActivity.start(screen, RegisterActivity.INTENT_TYPE_LOGIN);
        open();
        show("登录");
        type(R.id.phone_et2, 0, MOBILE);
        type(R.id.password_et2, R.id.et_password, PASSWORD);
        tap(screen.findViewById(R.id.tv_login), "登录");
        open();
        show("首页");

        System.out.println("\n> 关闭应用，再次启动");
        AppManager.getAppManager().finishAllActivity();
        // A fresh splash with the saved login; open then takes whichever activity it starts next.
        screen = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        open();
        show("已登录：启动页直接进入首页");
    }

    private void tap(View v, String label) throws InterruptedException {
        System.out.println("> 点击「" + label + "」");
        v.performClick();
        settle();
    }

    /**
     * When inner is 0, field itself is the EditText; otherwise the EditText is looked up inside
     * field, as for the compound verification and password views.
     */
    private void type(int field, int inner, String text) {
        View v = screen.findViewById(field);
        ((EditText) (inner == 0 ? v : v.findViewById(inner))).setText(text);
    }

    /** 让程序跑 1 秒：回复到达、计时器走、画面绘制；其间的提示照出 */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            // Each 50 ms of real sleep is matched by 50 ms of looper clock, so posted delays fire
            // in step with replies arriving; 20 rounds come to about one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View decor = screen.getWindow().getDecorView();
            // 画一帧：ViewPager 的滑动在绘制时推进
            if (decor.getWidth() > 0) decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("  (提示) " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /** 等到新页面启动，打开它 */
    @SuppressWarnings("unchecked")
    private void open() throws Exception {
        // Peeking does not consume the intent; getNextStartedActivity then removes it, so the next
        // open only sees later starts.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is passed in so the new activity receives its extras.
        screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** 照出屏幕上显示的文字 */
    private void show(String title) throws Exception {
        // Settles first so text filled in after a reply is already on screen.
        settle();
        StringBuilder sb = new StringBuilder("\n=== " + title + " (" + screen.getClass().getSimpleName() + ")\n");
        Consumer<View> line = v -> {
            Rect r = new Rect();
            // Skips views that are hidden themselves or by an ancestor, and views lying fully
            // outside the visible area.
            if (!v.isShown() || !v.getGlobalVisibleRect(r)) return;
            // A player that is playing prints its URL and whether it loops.
            if (v instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) v).isInPlayingState()) {
                StandardGSYVideoPlayer p = (StandardGSYVideoPlayer) v;
                sb.append("  [视频 ").append(p.getUrl()).append(p.isLooping() ? " 循环播放]\n" : "]\n");
            } else if (v instanceof EditText) {
                EditText e = (EditText) v;
                // An empty field prints its hint; a password field prints one dot per character,
                // so secret1 prints seven dots.
                CharSequence t = e.length() == 0 ? e.getHint() : e.getTransformationMethod() instanceof PasswordTransformationMethod
                        ? e.getText().toString().replaceAll(".", "•") : e.getText();
                sb.append("  [").append(t == null ? "" : t).append("]\n");
            } else if (v instanceof TextView && ((TextView) v).length() > 0) {
                // Selected text views get a leading asterisk, so a selection such as the current
                // tab shows up in the output.
                sb.append(v.isSelected() ? "  *" : "  ").append(((TextView) v).getText()).append('\n');
            }
        };
        walk(screen.getWindow().getDecorView(), line);
        // Only the latest dialog is checked, and only while it is showing.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            sb.append("  --- 对话框\n");
            walk(d.getWindow().getDecorView(), line);
        }
        System.out.println(sb);
    }

    /** 屏幕上（对话框优先）显示该文字的控件 */
    private View find(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View[] found = new View[1];
        // A showing dialog is searched instead of the screen, so text behind the dialog is not
        // found.
        walk(d != null && d.isShowing() ? d.getWindow().getDecorView() : screen.getWindow().getDecorView(), v -> {
            // The first match in depth-first order wins; the result is null when nothing matches.
            if (found[0] == null && v instanceof TextView && text.contentEquals(((TextView) v).getText())) found[0] = v;
        });
        return found[0];
    }

    private static void walk(View v, Consumer<View> f) {
        // Pre-order: each group is visited before its children.
        f.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), f);
        }
    }
}
