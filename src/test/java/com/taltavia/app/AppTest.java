package com.taltavia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.data.register.ReturnRegisterInfo;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.task.presenter.RegisterPresenter;
import com.taltavia.app.utils.CommandTools;
import com.taltavia.app.utils.FileUtil;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.mvp.net.XApi;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.iwf.photopicker.PhotoPicker;

import server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the API stand-in (stubs/server) on the base-URL setting, and a signed-in user. */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {
    protected ApiServer server;

    /** One API stand-in per JVM: its package stays out of Robolectric's per-sandbox class loaders. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("server").build();
        }
    }

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        server.reset();
        // Undoes the io scheduler handler that syncRequests may have set in an earlier test.
        RxJavaPlugins.reset();
        FileUtil.deleteDir(FileUtil.folder_app); // the app's own folder: one path for all tests of the JVM
        // ButterKnife turns clicks back on by a post to the main looper; a test ending before it ran leaves them off
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** Lets the main looper run until the condition holds (replies arrive from Rx's io threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        try {
            // At most 200 rounds of 50 ms, about 10 s of real time, idling the main looper after
            // each sleep.
            for (int i = 0; i < 200 && !condition.call(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Checked once more so a timeout fails here with "timed out"; AssertionError is an
            // Error, so the catch below leaves it alone.
            assertTrue("timed out", condition.call());
        } catch (Exception e) {
            // An exception thrown by the condition fails the test as well.
            throw new AssertionError(e);
        }
    }

    /** Requests run on the thread that makes them: once the main looper has idled, their replies have been handled. */
    protected static void syncRequests() {
        // Applies to Schedulers.io() lookups made after this call; startServer's reset undoes it
        // for the next test.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
    }

    /** Registers the mobile on the API stand-in and stores the login as the app does after logging in. */
    protected ReturnRegisterInfo signIn(String mobile, String password) {
        BaseApiService api = XApi.get(BaseApiService.class);
        api.smsFetch(mobile, Constants.SMS_AUTH, "1").blockingFirst();
        // Both register and login receive this hash, not the plain password.
        String hash = CommandTools.shaEncrypt256(password);
        api.register(mobile, hash, server.smsCode(mobile, "1")).blockingFirst();
        BaseResponse<ReturnRegisterInfo> login = api.login(mobile, hash).blockingFirst();
        // blockingFirst has made every call finish on this thread before the login is stored.
        RegisterPresenter.saveUserInfo(mobile, hash, login.getData());
        return login.getData();
    }

    /** Orders the major as the app does; the stand-in marks it paid. */
    protected void buy(String mobile, String school, String department) {
        XApi.get(BaseApiService.class).getPayOrderInfo(school, department, "1").blockingFirst();
        assertTrue(server.markPaid(mobile, school, department));
    }

    /** The photo picker's result for a file that is no picture; as on a phone, it decodes to no bitmap. */
    protected static Intent unreadablePicture(Context c) throws Exception {
        File text = new File(c.getCacheDir(), "me.png");
        Files.write(text.toPath(), "not a picture".getBytes());
        // Without this, Robolectric would return a bitmap even for these bytes.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        return new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(text.getPath())));
    }

    protected static String sp(String key) {
        return SharedPreferencesUtils.getString(MyApplication.getInstance(), key, "");
    }

    /** Taps a tab of the main screen; the view of the fragment it shows. */
    protected static View tab(MainActivity main, int tab, Class<? extends Fragment> type) {
        main.findViewById(tab).performClick();
        // Lets the tab's fragment transaction commit before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first fragment of that type, hidden or not.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static View layout(Activity a) {
        return layout(a.getWindow().getDecorView());
    }

    /** Gives the view a phone screen's size and lays it out (a RecyclerView adds its rows only then). */
    protected static View layout(View v) {
        // 1080 x 1920 pixels, a common phone resolution.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The visible TextView showing this text (null if none). */
    protected static TextView text(View v, String s) {
        // A hidden or gone view hides its whole subtree, so that subtree is skipped.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Depth-first; the first matching view wins.
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        return null;
    }

    protected static byte[] get(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // Reads 8 KB at a time until the end of the stream; try-with-resources closes the
            // stream.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    /** The segment URLs of an m3u8 playlist (relative to it). */
    protected static List<URL> segments(URL m3u8) throws Exception {
        List<URL> l = new ArrayList<>();
        // Blank lines and # tags are skipped; each remaining line is resolved against the playlist
        // URL, so "seg1.ts" lands in the playlist's folder.
        for (String line : new String(get(m3u8), "UTF-8").split("\n"))
            if (!line.isEmpty() && !line.startsWith("#")) l.add(new URL(m3u8, line));
        return l;
    }
}
