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
import com.taltavia.app.module.splash.HomeSplashActivity;
import com.taltavia.mvp.util.AppManager;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (./start): launches the app at its launcher against the API stand-in and prints what each
 * screen shows while a user goes through it: splash video, log-in tab, register, province, home.
 * Not a test (surefire's default patterns don't match it).
 */
public class StartApp extends AppTest {
    private static final String MOBILE = "13900000001";
    private Activity screen;
    private Toast toast;

    @Test
    public void run() throws Exception {
        System.out.println("API stand-in: " + server.base);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        View next = screen.findViewById(R.id.btn_next);
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        show("启动页：首次启动播放视频");

        tap(next, "立即体验");
        go();
        show("登录");

        tap((View) text("注册").getParent(), "注册");
        type(R.id.register_phone_et1, 0, MOBILE);
        tap(screen.findViewById(R.id.register_verification_et1).findViewById(R.id.tv_get_verification_code), "获取验证码");
        waitFor(() -> server.smsCode(MOBILE, "1") != null);
        System.out.println("(短信验证码 " + server.smsCode(MOBILE, "1") + ")");
        type(R.id.register_verification_et1, R.id.et_verification_code, server.smsCode(MOBILE, "1"));
        type(R.id.register_password_et1, R.id.et_password, "secret1");
        android.support.v4.view.ViewPager vp = screen.findViewById(R.id.view_pager);
        View rp = screen.findViewById(R.id.register_phone_et1), lp = screen.findViewById(R.id.phone_et2);
        Rect r1 = new Rect(), r2 = new Rect();
        System.out.println("DBG " + vp.getCurrentItem() + " sx=" + vp.getScrollX() + " w=" + vp.getWidth() + " " + rp.getGlobalVisibleRect(r1) + r1 + " " + lp.getGlobalVisibleRect(r2) + r2 + " " + ((View) rp.getParent()).getLeft()+ " " + ((View) lp.getParent()).getLeft());
        show("注册");
        tap(screen.findViewById(R.id.tv_register), "注册");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        go();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        show("选择省份");

        tap(text("北京"), "北京");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        go();
        show("首页");

        System.out.println("\n> 退出应用，再次启动");
        AppManager.getAppManager().finishAllActivity();
        screen = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        go();
        show("已登录：直接进入首页");
    }

    /** 打开刚启动的页面 */
    @SuppressWarnings("unchecked")
    private void go() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        settle();
    }

    /** 让主线程处理 1 秒，其间出现的提示（Toast）照出 */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View decor = screen.getWindow().getDecorView();
            // 画一帧：ViewPager 等的滑动在绘制时推进
            if (decor.getWidth() > 0) decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("  (提示) " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private void tap(View v, String label) throws InterruptedException {
        System.out.println("> 点击「" + label + "」");
        v.performClick();
        settle();
    }

    private void type(int field, int inner, String text) {
        View v = screen.findViewById(field);
        ((EditText) (inner == 0 ? v : v.findViewById(inner))).setText(text);
    }

    private View text(String s) {
        View[] found = new View[1];
        walk(dialogOr(screen.getWindow().getDecorView()), v -> {
            if (found[0] == null && v instanceof TextView && s.contentEquals(((TextView) v).getText())) found[0] = v;
        });
        return found[0];
    }

    private static View dialogOr(View decor) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : decor;
    }

    private void show(String title) throws InterruptedException {
        settle();
        StringBuilder sb = new StringBuilder("\n=== " + title + " (" + screen.getClass().getSimpleName() + ")\n");
        java.util.function.Consumer<View> line = v -> {
            Rect r = new Rect();
            if (!v.isShown() || !v.getGlobalVisibleRect(r)) return;
            if (v instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) v).isInPlayingState()) {
                sb.append("  [视频 ").append(((StandardGSYVideoPlayer) v).getUrl()).append(" 循环播放]\n");
            } else if (v instanceof EditText) {
                EditText e = (EditText) v;
                CharSequence t = e.length() == 0 ? e.getHint() : e.getTransformationMethod() instanceof PasswordTransformationMethod
                        ? e.getText().toString().replaceAll(".", "•") : e.getText();
                sb.append("  [").append(t == null ? "" : t).append("]\n");
            } else if (v instanceof TextView && ((TextView) v).length() > 0) {
                sb.append(v.isSelected() ? "  *" : "  ").append(((TextView) v).getText()).append('\n');
            }
        };
        walk(screen.getWindow().getDecorView(), line);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            sb.append("  --- 对话框\n");
            walk(d.getWindow().getDecorView(), line);
        }
        System.out.println(sb);
    }

    private static void walk(View v, java.util.function.Consumer<View> f) {
        f.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), f);
        }
    }
}
