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
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the API stand-in (stubs/server) on the base-URL setting, and a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start();
        server.reset();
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
