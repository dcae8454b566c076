/*
 * First step of resetting a password. The user enters a phone number and asks for an SMS code
 * through PasswordPresenter. On confirm, the phone and code are format-checked and passed to
 * ResetPassword2Activity, which makes the reset request. Neither presenter callback does anything
 * here.
 */
package com.taltavia.app.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltavia.app.Constants;
import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.task.interfac.PasswordContract;
import com.taltavia.app.task.presenter.PasswordPresenter;
import com.taltavia.app.view.PhoneEditText;
import com.taltavia.app.view.VerificationCodeEditText;

/**
 * 重置密码界面
 */
public class ResetPasswordActivity extends BaseActivity implements PasswordContract.View {

    @BindView(R.id.phone_et)
    PhoneEditText phoneEt;
    @BindView(R.id.verification_et)
    VerificationCodeEditText verificationEt;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private int resetVerificationCodeStatus;
    private boolean isReset;
    private PasswordPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, ResetPasswordActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {

        setTitle(getCenterTextView(), "忘记密码");

        VerificationCodeEditText.OnGetVerificationClickListener listener = new VerificationCodeEditText.OnGetVerificationClickListener() {
            @Override
            public void onGetVerificationClick(View v) {
                // resetVerificationCodeStatus is set to 1 before the request; smsFetch gets the
                // phone as read, with "3" as its last argument.
                resetVerificationCodeStatus = 1;
                presenter.smsFetch(phoneEt.getPhone(), Constants.SMS_AUTH, "3");
            }

            @Override
            public boolean checkIsPhone(View v) {
                // A quiet phone check, and its result is returned to the code field.
                return phoneEt.checkIsPhone(false);
            }
        };

        verificationEt.setOnGetVerificationClickListener(listener);
        // The presenter is created after the listener is attached; the listener reads it only when
        // tapped, which happens after initView has returned.
        presenter = new PasswordPresenter(this, this);
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                String phone = phoneEt.getPhone();
                String code = verificationEt.getVerificationCode();

                // 校验电话号码
                if (!phoneEt.checkIsPhone(true)) {
                    return;
                }

                // Only the code's format is checked here. No request confirms the code on this
                // screen, and it travels on together with the phone.
                if (!verificationEt.checkCode()) {
                    return;
                }

                // 验证成功 开启下一界面 （重置密码界面）
                Intent intent = new Intent(this, ResetPassword2Activity.class);
                // The keys "phone" and "code" must match the reads in
                // ResetPassword2Activity.initView. This screen is not finished, so going back
                // returns here.
                intent.putExtra("phone", phone);
                intent.putExtra("code", code);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void returnSmsFetch(String data) {

    }

    @Override
    public void returnResetPassword(String data) {

    }

    @Override
    public void setPresenter(PasswordContract.Presenter presenter) {

    }
}
