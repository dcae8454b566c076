/*
 * Hosts registration and login as two pages of a ViewPager under a TabLayout, and opens on the
 * page named by the launch extra. The input views on both pages are looked up by hand and checked
 * when clicked. Their values then go to RegisterPresenter, with a progress dialog shown before
 * each request. Results arrive through the RegisterContract.View callbacks: a non-null user after
 * registering opens the city list, and a non-null user after password or code login opens
 * MainActivity and closes this screen. The login page switches between password and SMS code input
 * through isPasswordMethod, which the click handler reads to choose the request.
 */
package com.taltavia.app.activity.register;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltavia.app.Constants;
import com.taltavia.app.R;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.activity.examenter.WebViewActivity;
import com.taltavia.app.adapter.MyPagerAdapter;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.config.ConfigH5;
import com.taltavia.app.data.UserInfo;
import com.taltavia.app.data.register.SplashInfo;
import com.taltavia.app.task.interfac.RegisterContract;
import com.taltavia.app.task.presenter.RegisterPresenter;
import com.taltavia.app.utils.CommandTools;
import com.taltavia.app.utils.MyUtils;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.app.view.PasswordEditTextHasHint;
import com.taltavia.app.view.PasswordEditTextNoHint;
import com.taltavia.app.view.PhoneEditText;
import com.taltavia.app.view.VerificationCodeEditText;
import com.taltavia.mvp.util.SoftInputUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *     desc  注册界面 有tab 登陆和注册
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    private boolean isRegister;

    /**
     * Both lists are kept in the same order, register at index 0 and login at index 1, and the
     * pager adapter is built from them.
     */
    private List<View> pagerViews;
    private List<String> tabItems;
    private MyPagerAdapter myPagerAdapter;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private PhoneEditText phoneEtRegister, phoneEtLogin;
    private VerificationCodeEditText verificationCodeEtRegister, verificationCodeEtLogin;
    private PasswordEditTextHasHint passwordEtHasHint;
    private PasswordEditTextNoHint passwordEtNoHint;

    private TextView tvRegister;
    private TextView tvClause;
    private TextView tvLogin;
    private TextView tvLoginMethod;
    private TextView tvForget;

    // 登陆时使用验证码还是密码
    private boolean isPasswordMethod = false;

    private RegisterPresenter presenter;


    /**
     * These values are also page indices: initView passes the extra straight to setCurrentItem, so
     * 0 shows the register page and 1 the login page.
     */
    public static final int INTENT_TYPE_REGISTER = 0, INTENT_TYPE_LOGIN = 1;
    private static final String INTENT_TYPE = "intent_type";


    /**
     * Stores type under INTENT_TYPE; callers should pass one of the two constants above, because
     * the number is used as a page index without any check.
     */
    public static void start(Context context,int type) {
        Intent starter = new Intent(context, RegisterActivity.class);
        starter.putExtra(INTENT_TYPE,type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        hidenTopBar();
        initImmersionBar();
        setRefreshable(false);

        presenter = new RegisterPresenter(this, this);

        // A missing extra falls back to the register page.
        int intentType = getIntent().getIntExtra(INTENT_TYPE, INTENT_TYPE_REGISTER);

        pagerViews = new ArrayList<>();
        tabItems = new ArrayList<>();
        // Titles are added register first to match the page order below, because the tabs take
        // their titles from the adapter.
        tabItems.add(getString(R.string.register2));
        tabItems.add(getString(R.string.login2));
        MyUtils.setTabLayoutIndicatorWith(tabLayout, 10, 10);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Both pages are inflated without being attached, so the ViewPager's adapter is left to
        // add them.
        View registerView = inflater.inflate(R.layout.pager_register, viewPager, false);
        View loginView = inflater.inflate(R.layout.pager_login, viewPager, false);

        // This must run before changeLoginMethod below, which uses the login views it fills in.
        findViews(registerView, loginView);

        pagerViews.add(registerView);
        pagerViews.add(loginView);
        myPagerAdapter = new MyPagerAdapter(pagerViews, tabItems);
        // The adapter is set before setupWithViewPager, which builds the tabs from the adapter's
        // page titles.
        viewPager.setAdapter(myPagerAdapter);
        // 非常重要
        tabLayout.setupWithViewPager(viewPager);
        // The page is selected after the tabs are linked, so the matching tab is highlighted as
        // well.
        viewPager.setCurrentItem(intentType);

        // 去掉键盘遮挡
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // With isPasswordMethod still false, this shows the password field, hides the code field
        // and sets isPasswordMethod to true, so login starts in password mode.
        changeLoginMethod(isPasswordMethod);
    }

    private void findViews(View registerView, View loginView) {
        // 注册登陆的  Edittext
        phoneEtRegister = registerView.findViewById(R.id.register_phone_et1);
        verificationCodeEtRegister = registerView.findViewById(R.id.register_verification_et1);
        passwordEtHasHint = registerView.findViewById(R.id.register_password_et1);
        phoneEtLogin = loginView.findViewById(R.id.phone_et2);
        verificationCodeEtLogin = loginView.findViewById(R.id.verification_et2);
        passwordEtNoHint = loginView.findViewById(R.id.password_et2);
        // 注册登陆的  TextView
        tvRegister = registerView.findViewById(R.id.tv_register);
        tvClause = registerView.findViewById(R.id.tv_clause);
        tvLogin = loginView.findViewById(R.id.tv_login);
        tvLoginMethod = loginView.findViewById(R.id.tv_login_method);
        tvForget = loginView.findViewById(R.id.tv_forget);

        VerificationCodeEditText.OnGetVerificationClickListener listener = new VerificationCodeEditText.OnGetVerificationClickListener() {
            @Override
            public void onGetVerificationClick(View v) {
                String telephone;
                switch (v.getId()) {
                    case R.id.register_verification_et1:
                        telephone = phoneEtRegister.getPhone();
                        // 检验电话号码格式是否输入正确
                        if (phoneEtRegister.checkIsPhone(true)) {
                            // The dialog and request follow only a passing check; the register
                            // page sends "1" as the last smsFetch argument and the login page
                            // sends "2".
                            CustomProgress.showDialog(RegisterActivity.this, "", null);
                            presenter.smsFetch(telephone, Constants.SMS_AUTH, "1");
                        }
                        break;
                    case R.id.verification_et2:
                        telephone = phoneEtLogin.getPhone();
                        if (phoneEtLogin.checkIsPhone(true)) {
                            CustomProgress.showDialog(RegisterActivity.this, "", null);
                            presenter.smsFetch(telephone, Constants.SMS_AUTH, "2");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean checkIsPhone(View v) {
                switch (v.getId()) {
                    case R.id.register_verification_et1:
                        phoneEtRegister.checkIsPhone(false);
                        break;
                    case R.id.verification_et2:
                        phoneEtLogin.checkIsPhone(false);
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
        verificationCodeEtRegister.setOnGetVerificationClickListener(listener);
        verificationCodeEtLogin.setOnGetVerificationClickListener(listener);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_forget:
                        ResetPasswordActivity.start(RegisterActivity.this);
                        break;
                    case R.id.tv_clause:
                        Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                        intent.putExtra("h5_title", "用户协议");
                        intent.putExtra("h5_type", Constants.WEBVIEW_DEFAUT);
                        intent.putExtra("h5_url", ConfigH5.USER_POLICY);
                        startActivity(intent);
                        break;
                    case R.id.tv_login_method:
                        // Passes the current value, so each tap flips the mode; see
                        // changeLoginMethod.
                        changeLoginMethod(isPasswordMethod);
                        break;
                    // 注册
                    // 检验 手机 密码是否输入格式正确
                    case R.id.tv_register:
                        String telephone1 = phoneEtRegister.getPhone();
                        String verifyCode1 = verificationCodeEtRegister.getVerificationCode();
                        String pwd = passwordEtHasHint.getPassword();
                        // The three checks short-circuit in order, so the first failing field
                        // stops the rest and no request is sent.
                        if (!phoneEtRegister.checkIsPhone(true)
                                || !verificationCodeEtRegister.checkCode()
                                || !passwordEtHasHint.checkPassword()) {
                            return;
                        }

                        CustomProgress.showDialog(RegisterActivity.this, "", null);
                        // The password goes through CommandTools.shaEncrypt256 before it reaches
                        // the presenter; the phone and code are sent as their views return them.
                        presenter.register(telephone1, CommandTools.shaEncrypt256(pwd), verifyCode1);
                        break;
                    // 登陆
                    // 检验 手机 密码是否输入格式正确
                    case R.id.tv_login:
                        String telephone2 = phoneEtLogin.getPhone();
                        if (!phoneEtLogin.checkIsPhone(true)) {
                            return;
                        }
                        // isPasswordMethod is true exactly when the password field is visible,
                        // because changeLoginMethod sets both together, so this branch reads
                        // whichever field is showing.
                        if (isPasswordMethod) {
                            String password = passwordEtNoHint.getPassword();
                            if (!passwordEtNoHint.checkPassword()) {
                                return;
                            }
                            CustomProgress.showDialog(RegisterActivity.this, "", null);
                            presenter.login(telephone2, CommandTools.shaEncrypt256(password));
                        } else {
                            String verifyCode2 = verificationCodeEtLogin.getVerificationCode();
                            if (!verificationCodeEtLogin.checkCode()) {
                                return;
                            }
                            CustomProgress.showDialog(RegisterActivity.this, "", null);
                            presenter.quick_login(telephone2, verifyCode2);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        tvRegister.setOnClickListener(clickListener);
        tvClause.setOnClickListener(clickListener);
        tvLogin.setOnClickListener(clickListener);
        tvLoginMethod.setOnClickListener(clickListener);
        tvForget.setOnClickListener(clickListener);
    }


    /**
     * 切换登陆方式
     *
     * @param isPasswordMethod 切换前是否使用密码登陆
     */
    private void changeLoginMethod(boolean isPasswordMethod) {
        // The argument is the mode before the switch. When it is true, meaning password was in
        // use, the code field is shown, the password field is hidden, and the stored flag becomes
        // false. Example: starting from true, the code field appears, the label becomes string6
        // and isPasswordMethod ends false, so the next login takes the code branch.
        verificationCodeEtLogin.setVisibility(isPasswordMethod ? View.VISIBLE : View.GONE);
        passwordEtNoHint.setVisibility(isPasswordMethod ? View.GONE : View.VISIBLE);
        tvLoginMethod.setText(getString(isPasswordMethod ? R.string.string6 : R.string.string12));
        this.isPasswordMethod = !isPasswordMethod;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timers on both code fields are cancelled so they do not outlive the screen.
        verificationCodeEtRegister.cancelTimer();
        verificationCodeEtLogin.cancelTimer();
    }

    @Override
    public void returnMakeidentity(String data) {

    }



    @Override
    public void returnSplashBanner(SplashInfo data) {

    }

    @Override
    public void returnRegister(UserInfo data) {
        // A null user leaves the screen as it is. Otherwise the city list opens in registration
        // mode and this activity is not finished.
        if (data != null) {
            Intent intent = new Intent(this, CityListActivity.class);
            intent.putExtra(Constants.CITY_TYPE, Constants.CITY_TYPE_REGISTER);
            startActivity(intent);
        }
    }

    @Override
    public void returnLogin(UserInfo data) {
        // Password login here and code login in returnQuick_login behave the same way: a non-null
        // user opens MainActivity and finishes this screen.
        if (data != null) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void returnSmsFetch(String data) {

    }

    @Override
    public void returnSmsVerify(String data) {

    }

    @Override
    public void returnQuick_login(UserInfo data) {
        if (data != null) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {

    }

    @OnClick({R.id.register_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_top:
                // A tap on the top area hides the soft keyboard.
                SoftInputUtils.hideSoftInput(this);
                break;
        }
    }
}
