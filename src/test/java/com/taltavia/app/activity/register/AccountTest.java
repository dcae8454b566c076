/*
 * Drives the account screens against the test server: password and code login, registration,
 * two-step password reset, province choice after registration or for enrolment, expired-token
 * handling and profile setup. Most tests first call signIn, so the account exists with password
 * secret1. They then open a screen, type into its fields, click, and wait for a toast or for the
 * activity to finish. Server answers arrive asynchronously, so checks wait with waitFor or toast
 * instead of asserting right after a click.
 */
package com.taltavia.app.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.taltavia.app.AppTest;
import com.taltavia.app.Constants;
import com.taltavia.app.R;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.activity.examenter.ExamEnterStep3Activity;
import com.taltavia.app.config.ConfigH5;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    /**
     * The one phone number every test here uses.
     */
    private static final String M = "13800000201";

    /**
     * An id of 0 means v is the EditText itself; otherwise the EditText is looked up inside v, as
     * with the password and code containers.
     */
    private static void type(View v, int id, String text) {
        ((EditText) (id == 0 ? v : v.findViewById(id))).setText(text);
    }

    /**
     * Pops the next started intent, or null when no activity was started.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Clears the stored token first, so the screen opened with the login intent type does not see
     * a token from an earlier sign-in.
     */
    private RegisterActivity loginTab() {
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), ConfigSP.SP_TOKEN, "");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("intent_type", RegisterActivity.INTENT_TYPE_LOGIN);
        return Robolectric.buildActivity(RegisterActivity.class, i).setup().get();
    }

    /**
     * Builds a code of the same length that always differs from the input: it drops the first
     * digit and appends 9, or appends 0 when the first digit was 9. For example, 123456 gives
     * 234569, 912345 gives 123450, and even 999999 gives 999990.
     */
    private static String wrong(String code) {
        return code.substring(1) + (code.charAt(0) == '9' ? '0' : '9');
    }

    /** 等到提示出现（服务器的答复到达） */
    private static void toast(String text) {
        // Looks only at the latest toast, so an earlier toast with the same text that is still the
        // latest already satisfies it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logInWithPasswordOpensMainAndStoresTheToken() {
        signIn(M, "secret1");
        RegisterActivity a = loginTab();
        type(a.findViewById(R.id.phone_et2), 0, M);
        type(a.findViewById(R.id.password_et2), R.id.et_password, "wrong12");
        a.findViewById(R.id.tv_login).performClick();
        // A wrong password shows the server's message and leaves both the screen and the stored
        // token unchanged.
        toast("密码错误");
        assertFalse(a.isFinishing());
        assertEquals("", sp(ConfigSP.SP_TOKEN));

        type(a.findViewById(R.id.password_et2), R.id.et_password, "secret1");
        a.findViewById(R.id.tv_login).performClick();
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertNotEquals("", sp(ConfigSP.SP_TOKEN));
        // The phone number is kept as the login name.
        assertEquals(M, sp(ConfigSP.SP_LOGIN_NAME));
        assertEquals("", sp(ConfigSP.SP_LOGIN_PSD)); // 密码不留在手机上
    }

    @Test
    public void passwordsAndCodesGoInTheRequestBodyNotTheUrl() {
        // Collects the URL of every request made through the client built below.
        List<String> urls = new ArrayList<>();
        // Uses its own Retrofit client with an interceptor instead of the app's, so each call's
        // URL is recorded before the request is sent on unchanged.
        BaseApiService api = new Retrofit.Builder().baseUrl(server.base).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(new OkHttpClient.Builder().addInterceptor(c -> {
                    urls.add(c.request().url().toString());
                    return c.proceed(c.request());
                }).build()).build().create(BaseApiService.class);
        api.smsFetch(M, Constants.SMS_AUTH, "1").blockingFirst();
        // The code is read back from the server under the same tag the fetch used.
        assertEquals("注册成功", api.register(M, "hash1", server.smsCode(M, "1")).blockingFirst().getMessage());
        assertEquals("登录成功", api.login(M, "hash1").blockingFirst().getMessage());
        api.smsFetch(M, Constants.SMS_AUTH, "3").blockingFirst();
        String code = server.smsCode(M, "3");
        assertTrue(api.resetPassword(M, code, "hash2").blockingFirst().isOk());
        // Joins the URLs into one string and matches it against either password hash and the last
        // code. The list itself is the failure message, so a leak shows which URL held it.
        assertFalse(urls.toString(), urls.toString().matches(".*(hash1|hash2|" + code + ").*"));
    }

    @Test
    public void quickLoginNeedsTheIssuedCode() {
        signIn(M, "secret1");
        RegisterActivity a = loginTab();
        View code = a.findViewById(R.id.verification_et2);
        a.findViewById(R.id.tv_login_method).performClick();
        assertEquals(View.VISIBLE, code.getVisibility());
        type(a.findViewById(R.id.phone_et2), 0, M);
        code.findViewById(R.id.tv_get_verification_code).performClick();
        toast("验证码已发送");
        // This screen's code is read back under tag "2", while the register screen's is read under
        // "1" and the reset screen's under "3".
        String issued = server.smsCode(M, "2");
        type(code, R.id.et_verification_code, wrong(issued));
        a.findViewById(R.id.tv_login).performClick();
        toast("验证码错误");

        type(code, R.id.et_verification_code, issued);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_login).performClick();
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertNotEquals("", sp(ConfigSP.SP_TOKEN));
    }

    @Test
    public void emptyOrMalformedPhoneIsRefusedBeforeAnyRequest() {
        signIn(M, "secret1");
        RegisterActivity a = loginTab();
        syncRequests(); // a request sent would have its answer shown by the next idle
        type(a.findViewById(R.id.password_et2), R.id.et_password, "secret1");
        // The three inputs are an empty number, a ten-digit number, and an eleven-digit number
        // that does not start with 1.
        for (String phone : new String[]{"", "1380000020", "23800000201"}) {
            type(a.findViewById(R.id.phone_et2), 0, phone);
            a.findViewById(R.id.tv_login).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        a.findViewById(R.id.verification_et2).findViewById(R.id.tv_get_verification_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Four toasts mean one per login click plus one for the code request, and no server answer
        // was shown after any of them.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("", sp(ConfigSP.SP_TOKEN));
    }

    @Test
    public void registerWithTheIssuedCodeGoesOnToTheProvinceChoice() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // getCode is the send-code button inside the code container, and it also shows the
        // countdown.
        View code = a.findViewById(R.id.register_verification_et1), getCode = code.findViewById(R.id.tv_get_verification_code);
        type(a.findViewById(R.id.register_phone_et1), 0, M);
        getCode.performClick();
        toast("验证码已发送");
        // Two seconds after sending, the button must be disabled and show a countdown; the pattern
        // 5\ds accepts 50s through 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(getCode.isEnabled());
        assertTrue(((TextView) getCode).getText().toString().matches("5\\ds"));
        String issued = server.smsCode(M, "1");
        type(code, R.id.et_verification_code, wrong(issued));
        type(a.findViewById(R.id.register_password_et1), R.id.et_password, "secret1");
        a.findViewById(R.id.tv_register).performClick();
        toast("验证码错误");

        type(code, R.id.et_verification_code, issued);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_register).performClick();
        // Registration counts as done once the server holds a profile for the number and a token
        // is stored; the screen is not checked for finishing.
        waitFor(() -> server.profile(M) != null && !sp(ConfigSP.SP_TOKEN).isEmpty());
        Intent city = next(a);
        assertEquals(CityListActivity.class.getName(), city.getComponent().getClassName());
        assertEquals(Constants.CITY_TYPE_REGISTER, city.getStringExtra(Constants.CITY_TYPE));
        // The clause link opens the web page with the user policy address.
        a.findViewById(R.id.tv_clause).performClick();
        assertEquals(ConfigH5.USER_POLICY, next(a).getStringExtra("h5_url"));
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        signIn(M, "secret1");
        ResetPasswordActivity r = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(r.findViewById(R.id.phone_et), 0, M);
        r.findViewById(R.id.verification_et).findViewById(R.id.tv_get_verification_code).performClick();
        toast("验证码已发送");
        type(r.findViewById(R.id.verification_et), R.id.et_verification_code, server.smsCode(M, "3"));
        r.findViewById(R.id.tv_sure).performClick();
        // Step one starts step two right away and passes the code as the "code" extra.
        Intent step2 = next(r);
        assertEquals(ResetPassword2Activity.class.getName(), step2.getComponent().getClassName());

        // Makes a wrong code by adding 1 modulo 1000000 and padding to six digits, so 123456
        // becomes 123457 and 999999 becomes 000000.
        String wrong = String.format("%06d", (Integer.parseInt(step2.getStringExtra("code")) + 1) % 1000000);
        // Copies step2's intent with only the code replaced, so the original stays usable for the
        // attempt that should succeed.
        ResetPassword2Activity refused = newPassword(new Intent(step2).putExtra("code", wrong));
        toast("验证码错误"); // 服务端的拒绝原话，而不是“数据解析错误”
        assertFalse(refused.isFinishing());

        ResetPassword2Activity r2 = newPassword(step2);
        waitFor(r2::isFinishing);
        Intent login = next(r2);
        // Step two ends by starting the login screen with the login intent type, and that intent
        // is then opened as it is.
        assertEquals(RegisterActivity.INTENT_TYPE_LOGIN, login.getIntExtra("intent_type", 0));

        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, login).setup().get();
        type(a.findViewById(R.id.phone_et2), 0, M);
        type(a.findViewById(R.id.password_et2), R.id.et_password, "newpass1");
        a.findViewById(R.id.tv_login).performClick();
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    /** 第二步：填新密码，点确定 */
    private static ResetPassword2Activity newPassword(Intent step2) {
        ResetPassword2Activity r2 = Robolectric.buildActivity(ResetPassword2Activity.class, step2).setup().get();
        // The confirm button is the third child of the password field's parent and is found by
        // position, not by id.
        View psd = r2.findViewById(R.id.reset_pwd_psd);
        type(psd, 0, "newpass1");
        ((ViewGroup) psd.getParent()).getChildAt(2).performClick();
        return r2;
    }

    /** 等省份框载入（之前显示的是加载框），点第 position 个省 */
    private static void chooseProvince(int position) {
        // A one-element array lets the lambda below keep the grid it finds, since a lambda cannot
        // assign a local variable.
        GridView[] grid = new GridView[1];
        // Waits until a dialog is showing, holds the grid, and has more grid children than
        // position.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (grid[0] = ShadowDialog.getLatestDialog().findViewById(R.id.city_list_gridview)) != null && grid[0].getChildCount() > position);
        ((ViewGroup) grid[0].getChildAt(position)).getChildAt(0).performClick();
    }

    @Test
    public void provinceChoiceSavesTheProfileOrOpensTheRegionsSchools() {
        signIn(M, "secret1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class);
        CityListActivity reg = Robolectric.buildActivity(CityListActivity.class,
                new Intent(i).putExtra(Constants.CITY_TYPE, Constants.CITY_TYPE_REGISTER)).setup().get();
        // On the register path, the second province saves location 310000 in the profile and
        // returns to the main screen.
        chooseProvince(1);
        waitFor(reg::isFinishing);
        assertEquals(MainActivity.class.getName(), next(reg).getComponent().getClassName());
        assertEquals(310000, server.profile(M).get("location"));

        CityListActivity enrol = Robolectric.buildActivity(CityListActivity.class,
                new Intent(i).putExtra(Constants.CITY_TYPE, Constants.CITY_TYPE_EXAMENTER)).setup().get();
        // On the enrolment path, the first province is passed on to step three as region_id
        // "110000".
        chooseProvince(0);
        Intent step3 = next(enrol);
        assertEquals(ExamEnterStep3Activity.class.getName(), step3.getComponent().getClassName());
        assertEquals("110000", step3.getStringExtra("region_id"));
    }

    @Test
    public void anExpiredTokenClosesTheScreensAndOpensLogIn() {
        signIn(M, "secret1");
        // Replaces the stored token with one that the server refuses.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), ConfigSP.SP_TOKEN, "expired");
        // A separate screen opened earlier, used to check that the refusal closes it too.
        Activity behind = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        CityListActivity a = Robolectric.buildActivity(CityListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class).putExtra(Constants.CITY_TYPE, Constants.CITY_TYPE_REGISTER)).setup().get();
        // Choosing a province sends the request that the server refuses.
        chooseProvince(0);
        waitFor(a::isFinishing);
        assertTrue(behind.isFinishing());
        Intent login = next(a);
        assertEquals(RegisterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(RegisterActivity.INTENT_TYPE_LOGIN, login.getIntExtra("intent_type", 0));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileSetupUploadsTheAvatarSavesTheNicknameThenAsksTheProvince() throws Exception {
        signIn(M, "secret1");
        SettingHeadActivity a = Robolectric.buildActivity(SettingHeadActivity.class).setup().get();
        a.findViewById(R.id.setting_head_icon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_image_selector_album).performClick();
        Intent picker = next(a);
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // Writes a real 40 by 40 PNG into the cache directory, so the picked path points at a
        // readable image.
        File photo = new File(a.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picker's result as if the user had chosen that one file; the screen uploads
        // it and reports success.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        toast("上传成功");
        type(a.findViewById(R.id.setting_head_name), 0, "小明");
        ((ViewGroup) a.findViewById(R.id.setting_head_top)).getChildAt(2).performClick();
        // The screen closes only after the server has the nickname, and the stored avatar is the
        // uploaded one, whose URL contains /uploads/.
        waitFor(a::isFinishing);
        assertEquals("小明", server.profile(M).get("name"));
        assertTrue(String.valueOf(server.profile(M).get("avatar")).contains("/uploads/"));
        assertEquals(CityListActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void profileSetupTellsOfAPictureItCannotReadAndOfARefusedSaveAndStays() throws Exception {
        signIn(M, "secret1");
        SettingHeadActivity a = Robolectric.buildActivity(SettingHeadActivity.class).setup().get();
        // Hands the screen a result whose picture cannot be read, without going through the
        // picker.
        a.onActivityResult(233, Activity.RESULT_OK, unreadablePicture(a));
        assertEquals("图片处理失败", ShadowToast.getTextOfLatestToast());

        // Sets the avatar address directly, skipping the upload.
        a.upPic(server.base + "img/me.png");
        SharedPreferencesUtils.saveString(a, ConfigSP.SP_TOKEN, "expired");
        type(a.findViewById(R.id.setting_head_name), 0, "小明");
        ((ViewGroup) a.findViewById(R.id.setting_head_top)).getChildAt(2).performClick();
        toast("登录已失效，请重新登录");
        // A refused save shows the login-expired message but leaves this screen open, unlike the
        // city screen.
        assertFalse(a.isFinishing());
    }
}
