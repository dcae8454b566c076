/*
 * Second step of resetting a password. It takes the phone and SMS code handed over by
 * ResetPasswordActivity, reads a new password and checks it with CommandTools.checkPsd. It then
 * sends the phone, code and hashed password through PasswordPresenter. When returnResetPassword is
 * called, it reopens RegisterActivity on the login tab and closes itself.
 */
package com.taltavia.app.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.task.interfac.PasswordContract;
import com.taltavia.app.task.presenter.PasswordPresenter;
import com.taltavia.app.utils.CommandTools;
import com.taltavia.app.utils.Res;
import com.taltavia.app.view.CustomProgress;

/**
 * 重置密码界面
 */
public class ResetPassword2Activity extends BaseActivity implements PasswordContract.View {

    @BindView(R.id.reset_pwd_psd)
    EditText edtPsd;
    @BindView(R.id.reset_pwd_line)
    View viewLine;

    // 电话号码
    private String phone;

    // 验证码
    private String code;

    private PasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password2;
    }

    @Override
    protected void initView() {
        presenter = new PasswordPresenter(this, this);

        setTitle(getCenterTextView(), "忘记密码");

        Intent intent = getIntent();
        // Both stay null if the screen is started without these extras, and they are sent to
        // resetPassword unchanged.
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");

        edtPsd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline under the field takes main_color while the field has focus and
                // color_9f9f9f otherwise.
                viewLine.setBackgroundColor(Res.getColor(hasFocus?R.color.main_color:R.color.color_9f9f9f));
            }
        });
    }

    public void commit(View v){
        String psd = edtPsd.getText().toString();
        // A password that fails checkPsd returns early with no dialog and no request; a passing
        // one is hashed with shaEncrypt256 before it leaves this screen.
        if(!CommandTools.checkPsd(psd)){
            return;
        }
        CustomProgress.showDialog(this,"",null);
        // 调用重置密码方法
        presenter.resetPassword(phone,code,CommandTools.shaEncrypt256(psd));
    }


    @Override
    public void returnSmsFetch(String data) {

    }

    @Override
    public void returnResetPassword(String data) {
        // 返回登陆页面
        RegisterActivity.start(this, RegisterActivity.INTENT_TYPE_LOGIN);
        finish();
    }

    @Override
    public void setPresenter(PasswordContract.Presenter presenter) {

    }
}
