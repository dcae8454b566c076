package com.taltavia.app;

import android.os.Looper;

import com.taltavia.app.data.register.ReturnRegisterInfo;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.task.presenter.RegisterPresenter;
import com.taltavia.app.utils.CommandTools;
import com.taltavia.mvp.net.XApi;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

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
        // ButterKnife turns clicks back on by a post to the main looper; a test ending before it ran leaves them off
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** Lets the main looper run until the condition holds (replies arrive from Rx's io threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 200 && !condition.call(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("timed out", condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers the mobile on the API stand-in and stores the login as the app does after logging in. */
    protected ReturnRegisterInfo signIn(String mobile, String password) {
        BaseApiService api = XApi.get(BaseApiService.class);
        api.smsFetch(mobile, Constants.SMS_AUTH, "1").blockingFirst();
        String hash = CommandTools.shaEncrypt256(password);
        api.register(mobile, hash, server.smsCode(mobile, "1")).blockingFirst();
        BaseResponse<ReturnRegisterInfo> login = api.login(mobile, hash).blockingFirst();
        RegisterPresenter.saveUserInfo(mobile, hash, login.getData());
        return login.getData();
    }
}
