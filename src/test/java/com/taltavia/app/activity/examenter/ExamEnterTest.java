/*
 * Walks the enrolment flow from step 3 to step 6 under Robolectric against the test server; some
 * tests set up its answers and paid orders. Step 3 tests check school and major paging, survival
 * across recreation, and a school that has no majors. Step 4 tests drive the pay dialog. For
 * Alipay, PayTask's result is preset, and without a preset result the payment lands on
 * PayFailedActivity. For WeChat, wechatAnswers feeds the response to WXPayEntryActivity. Step 5
 * tests check form validation and that the form travels in the request body, and the step 6 test
 * checks the letter and its exits. paidFor reproduces the state a successful step 4 leaves: signed
 * in, an order bought, and the school and department ids saved in shared preferences.
 */
package com.taltavia.app.activity.examenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.taltavia.app.AppTest;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.schedule.MakingScheTipActivity;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.ReturnSchoolProInfo;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.wxapi.WXPayEntryActivity;
import com.taltavia.mvp.net.XApi;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 报名入学 step3-6：选校选专业、下单支付、填写资料、入学通知书 */
public class ExamEnterTest extends AppTest {
    /**
     * The step 4 to 6 tests share one account and one school/department pair, so sign-in, buy,
     * markPaid and the notice query all refer to the same order.
     */
    private static final String MOBILE = "13900000009", SCHOOL = "201", DEPT = "11"; // 上海滨江大学 汉语言文学

    @Test
    public void step3ShowsTheRegionsSchoolsAndEachMajorsSubjects() {
        Intent in = new Intent().putExtra("region_id", "310000").putExtra("city_name", "上海");
        ExamEnterStep3Activity a = Robolectric.buildActivity(ExamEnterStep3Activity.class, in).setup().get();
        ViewPager schools = a.findViewById(R.id.exam_enter_step3_viewpager_college);
        ViewPager majors = a.findViewById(R.id.exam_enter_step3_viewpager_professional);
        // All three conditions must hold on the same poll; layout(a) != null is there to lay the
        // screen out on every poll, so text reads current views.
        waitFor(() -> schools.getAdapter().getCount() == 3 && layout(a) != null && text(majors).contains("中国现代文学史"));
        // text joins visible text with " | ", so each tag is its own piece; a school without tags
        // shows only its category, as the next line checks.
        assertTrue(text(schools), text(schools).contains("上海滨江大学 | 985 | 211 | "));
        assertTrue(text(schools).contains("上海财经管理学院 | 财经")); // 非 985/211 不显示标记
        assertEquals(2, majors.getAdapter().getCount());
        // The two prices and the signup count are joined into one string so that a single
        // assertion covers all three views.
        assertEquals("¥3980 原价: ¥5980 1286人已报名", text(a, R.id.exam_enter_step3_price_now)
                + " " + text(a, R.id.exam_enter_step3_price_old) + " " + text(a, R.id.exam_enter_step3_count));

        // Paging the major pager makes the screen show that major's subjects and price, which is
        // 4580 here.
        majors.setCurrentItem(1); // 滑到第二个专业：取它的课程
        waitFor(() -> layout(a) != null && text(majors).contains("计算机应用基础"));
        assertEquals("¥4580", text(a, R.id.exam_enter_step3_price_now));
        // Changing school replaces the major list: the second school has one major.
        schools.setCurrentItem(1); // 滑到第二所学校：它的专业和课程
        waitFor(() -> layout(a) != null && text(majors).contains("管理学原理"));
        assertEquals(1, majors.getAdapter().getCount());

        // The intent carries the current school, department and price, which are 202, 12 and 4280
        // after the two page changes.
        a.toEnterExam(null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamEnterStep4Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("202/12/4280", next.getStringExtra("school_id") + "/" + next.getStringExtra("department_id") + "/" + next.getStringExtra("price_now"));
    }

    @Test
    public void step3SurvivesRecreationAndStoresALateSubjectReplyOnTheMajorItWasAskedFor() {
        ActivityController<ExamEnterStep3Activity> c = Robolectric.buildActivity(ExamEnterStep3Activity.class, shanghai()).setup();
        waitFor(() -> layout(c.get()) != null && text(c.get().findViewById(R.id.exam_enter_step3_viewpager_professional)).contains("中国现代文学史"));
        // recreate destroys and rebuilds the activity, so the activity and both pagers must be
        // looked up again from c.get().
        c.recreate(); // 如旋转屏幕：系统重建页面和它的学校、专业页
        ExamEnterStep3Activity a = c.get();
        ViewPager schools = a.findViewById(R.id.exam_enter_step3_viewpager_college);
        ViewPager majors = a.findViewById(R.id.exam_enter_step3_viewpager_professional);
        waitFor(() -> layout(a) != null && text(majors).contains("中国现代文学史"));

        // Both page changes are made while holding the server's monitor; the wait below then needs
        // both majors of the third school to show their own subjects.
        synchronized (server) { // 课程的回复到达前：滑到第三所学校，再滑到它的第二个专业
            schools.setCurrentItem(2);
            majors.setCurrentItem(1);
        }
        waitFor(() -> layout(a) != null && text(majors).contains("计算机应用基础") && text(majors).contains("中国现代文学史"));
    }

    @Test
    public void step3WithASchoolWithoutMajorsShowsItAndEnrolsInNone() {
        // The normal region answer is fetched through the app's own API, edited and served back,
        // so only the first school's departments differ.
        ReturnSchoolProInfo region = XApi.get(BaseApiService.class).getSchoolDepartmentByRegionId("310000", "1").blockingFirst().getData();
        region.getData().get(0).getDepartments().clear(); // 第一所学校暂无专业
        server.answer("v2/school/regions/310000", region);
        List<Throwable> crashes = new ArrayList<>(); // 处理回复时抛出的异常（设备上即闪退）
        // Errors RxJava cannot deliver go into this list instead of the default handler, so an
        // exception thrown while handling a reply is checked at the end.
        RxJavaPlugins.setErrorHandler(crashes::add);
        ExamEnterStep3Activity a = Robolectric.buildActivity(ExamEnterStep3Activity.class, shanghai()).setup().get();
        ViewPager schools = a.findViewById(R.id.exam_enter_step3_viewpager_college);
        ViewPager majors = a.findViewById(R.id.exam_enter_step3_viewpager_professional);
        waitFor(() -> schools.getAdapter().getCount() == 3 && layout(a) != null && text(schools).contains("上海滨江大学"));
        // With no major to choose, toEnterExam must toast and start nothing.
        a.toEnterExam(null);
        assertEquals("当前没有数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        schools.setCurrentItem(1);
        waitFor(() -> layout(a) != null && text(majors).contains("管理学原理"));
        // Going back to the empty school must empty the major pager rather than keep the previous
        // school's majors.
        schools.setCurrentItem(0); // 滑回没有专业的学校
        assertEquals(0, majors.getAdapter().getCount());
        // Comparing against the list's string puts any caught exception into the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void step4UnpaidAlipayLandsOnPayFailedWhoseRetryPaysAgainAndAServerRefusalStaysPut() {
        signIn(MOBILE, "secret123");
        ExamEnterStep4Activity a = step4();
        waitFor(() -> ((ListView) a.findViewById(R.id.exam_enter_step4_listview)).getAdapter().getCount() == 3);
        assertEquals("上海滨江大学 汉语言文学 2.5年 ¥3980", text(a, R.id.exam_enter_step4_college) + " " + text(a, R.id.exam_enter_step4_pro)
                + " " + text(a, R.id.exam_enter_step4_year) + " " + text(a, R.id.exam_enter_step4_pay_fee));

        // No Alipay result is preset here, and this payment is expected to open PayFailedActivity
        // with a failure toast.
        pay(a);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(PayFailedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // PayFailedActivity is built without extras; rePay must finish it and make the step 4
        // screen, still alive, pay again, which fails again.
        PayFailedActivity failed = Robolectric.buildActivity(PayFailedActivity.class).setup().get();
        failed.rePay(null); // 重新支付：Step4 用同一订单再调支付宝
        assertTrue(failed.isFinishing());
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(PayFailedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // markPaid reports whether an order exists for this account, school and department; the
        // earlier pay attempts created it.
        assertTrue(server.markPaid(MOBILE, SCHOOL, DEPT)); // 订单由 App 在服务端创建；服务端已到账
        ShadowToast.reset();
        pay(a);
        // Once the server has the payment, paying again only toasts and starts no screen.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已支付该专业", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void step4PaidAlipaySavesTheSchoolAndOpensStep5ThenTheSchoolShowsPaid() {
        signIn(MOBILE, "secret123");
        ExamEnterStep4Activity a = step4();
        // The next PayTask call returns 9000, and the flow then reaches step 5.
        PayTask.setNextResult("9000");
        pay(a);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ExamEnterStep5Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A successful payment saves the school and department in shared preferences, which sp
        // reads back.
        assertEquals(SCHOOL + "/" + DEPT, sp(ConfigSP.SP_USER_SCHOOL_ID) + "/" + sp(ConfigSP.SP_USER_DEPARTMENT_ID));

        // A fresh step 4 for the same pair must show the paid state with an unclickable button.
        Button again = step4().findViewById(R.id.exam_enter_step4_pay_btn_pay);
        assertEquals("已支付", again.getText().toString());
        assertFalse(again.isClickable());
    }

    @Test
    public void step4WechatPayResultFromWechatLandsOnPayFailedOrOnStep5() {
        signIn(MOBILE, "secret123");
        ExamEnterStep4Activity a = step4();
        // This picks WeChat in the pay dialog and then confirms.
        a.findViewById(R.id.exam_enter_step4_pay_btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_layout_bottom_pay_wx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_layout_bottom_pay_ok).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // 订单已建，支付请求已交给微信

        wechatAnswers(-2); // 用户在微信里取消
        assertEquals(PayFailedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // In the WeChat SDK an errCode of 0 is success, so the same step 4 moves on to step 5.
        wechatAnswers(0);
        assertEquals(ExamEnterStep5Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SCHOOL + "/" + DEPT, sp(ConfigSP.SP_USER_SCHOOL_ID) + "/" + sp(ConfigSP.SP_USER_DEPARTMENT_ID));
    }

    /** 微信把支付结果发回 App 的 wxapi.WXPayEntryActivity，走 SDK 自己的通道，如同微信所发 */
    private static void wechatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=WECHAT_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(app, args));
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get().isFinishing());
    }

    @Test
    public void step5RefusesABadIdCardOrMobileWithoutARequestAndSendsAGoodForm() {
        paidFor();
        syncRequests(); // a request would reach the stand-in at once: a refused form sends none
        ExamEnterStep5Activity a = Robolectric.buildActivity(ExamEnterStep5Activity.class).setup().get();
        // Every field gets a valid value except the id card: ending in 1 it is rejected, while the
        // same number ending in X passes below.
        fill(a, R.id.exam_enter_step5_name, "张三");
        fill(a, R.id.exam_enter_step5_id, "110105194912310021");
        fill(a, R.id.exam_enter_step5_phone, "13800138000");
        fill(a, R.id.exam_enter_step5_wx, "zhangsan");
        fill(a, R.id.exam_enter_step5_email, "zs@example.com");
        fill(a, R.id.exam_enter_step5_add, "上海市浦东新区");
        a.findViewById(R.id.exam_enter_step5_edu).performClick();
        // choose confirms the wheel dialog on its current item.
        choose();
        a.findViewById(R.id.exam_enter_step5_pro).performClick();
        choose();
        assertEquals("初中 IT/互联网", text(a, R.id.exam_enter_step5_edu) + " " + text(a, R.id.exam_enter_step5_pro));

        a.toCommit(null);
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        fill(a, R.id.exam_enter_step5_id, "11010519491231002X");
        // The phone number has ten digits, one short of an eleven-digit mobile number, so the
        // phone check fails next.
        fill(a, R.id.exam_enter_step5_phone, "1380013800");
        a.toCommit(null);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(10404, letter().getError()); // 没有发出请求

        fill(a, R.id.exam_enter_step5_phone, "13800138000");
        a.toCommit(null);
        // With both fields corrected, the form is sent and step 6 opens, and the letter now
        // carries the submitted name.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ExamEnterStep6Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("张三", letter().getData().getUser_name());
    }

    @Test
    public void step5FormGoesInTheRequestBodyNotTheUrl() {
        paidFor();
        String[] url = new String[1];
        // This separate Retrofit client has an interceptor that records each request URL and adds
        // the saved token as a bearer header, so the test can see the URL the form is sent with.
        BaseApiService api = new Retrofit.Builder().baseUrl(server.base).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(new OkHttpClient.Builder().addInterceptor(c -> {
                    url[0] = c.request().url().toString();
                    return c.proceed(c.request().newBuilder().header("Authorization", "Bearer " + sp(ConfigSP.SP_TOKEN)).build());
                }).build()).build().create(BaseApiService.class);
        assertEquals("报名资料已提交", api.postDepartmentData(SCHOOL, DEPT, "李四", "11010519491231002X", "13800138000",
                "", "", "", "", "").blockingFirst().getMessage());
        // The id number must not appear in the URL; the URL itself is the failure message.
        assertFalse(url[0], url[0].contains("11010519491231002X"));
    }

    @Test
    public void step6ShowsTheLetterAndOpensTheStudyPlan() {
        paidFor();
        // The form is posted first so that step 6 has a letter to show.
        XApi.get(BaseApiService.class).postDepartmentData(SCHOOL, DEPT, "李四", "11010519491231002X", "13800138000",
                "lisi", "ls@example.com", "上海", "本科", "教育").blockingFirst();
        ExamEnterStep6Activity a = Robolectric.buildActivity(ExamEnterStep6Activity.class).setup().get();
        View top = a.findViewById(R.id.exam_enter_step6_top);
        // The header background becomes a BitmapDrawable once the letter image is ready.
        waitFor(() -> top.getBackground() instanceof BitmapDrawable);
        // Its width must be 320 dp in pixels, that is density times 320, within one pixel.
        assertEquals(a.getResources().getDisplayMetrics().density * 320, ((BitmapDrawable) top.getBackground()).getBitmap().getWidth(), 1);

        a.clickRight(null); // 分享：微信好友（未装微信，SDK 到此为止）
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_layout_bottom_share_wx).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        a.makingSche(null);
        assertEquals(MakingScheTipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static Intent shanghai() {
        return new Intent().putExtra("region_id", "310000").putExtra("city_name", "上海");
    }

    /**
     * These extras are what step 3 would pass for the shared pair: 3980 now, 5980 originally, over
     * 2.5 years.
     */
    private ExamEnterStep4Activity step4() {
        Intent in = new Intent().putExtra("school_name", "上海滨江大学").putExtra("school_id", SCHOOL)
                .putExtra("department_name", "汉语言文学").putExtra("department_id", DEPT)
                .putExtra("price_origin", "5980").putExtra("price_now", "3980").putExtra("terms", "2.5");
        return Robolectric.buildActivity(ExamEnterStep4Activity.class, in).setup().get();
    }

    /** 点“立即支付”，在支付方式框里选默认的支付宝并确认 */
    private static void pay(ExamEnterStep4Activity a) {
        a.findViewById(R.id.exam_enter_step4_pay_btn_pay).performClick();
        // Only confirm is clicked, so the dialog's default method is used.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_layout_bottom_pay_ok).performClick();
    }

    /** 已登录、已下单并到账，本机记着该院校专业（Step4 支付成功后的状态） */
    private void paidFor() {
        signIn(MOBILE, "secret123");
        buy(MOBILE, SCHOOL, DEPT);
        // These ids are saved directly, as a successful step 4 would save them.
        SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_USER_SCHOOL_ID, SCHOOL);
        SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_USER_DEPARTMENT_ID, DEPT);
    }

    /** 滚轮框里点“确定”（取当前项） */
    private static void choose() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the confirm click posted, so the chosen value is on
        // screen before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static com.taltavia.app.net.BaseResponse<com.taltavia.app.data.NoticeInfo> letter() {
        // Each call fetches the notice again and blocks until the reply arrives.
        return XApi.get(BaseApiService.class).getSchoolNotice(SCHOOL, DEPT).blockingFirst();
    }

    private static void fill(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** 可见文字，按视图顺序以 " | " 连接 */
    private static String text(View v) {
        // A hidden view adds nothing for itself or its subtree; a TextView adds its text plus " |
        // ", and groups recurse in child order.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + " | " : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
