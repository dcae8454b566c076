/*
 * Combines a verification-code field with a floating label, an underline and a get-code button.
 * Pressing the button asks the host listener whether the phone is valid. If it is, the button is
 * locked, a 60-second countdown is shown on it, and the listener is then told to send the request.
 * When the countdown finishes the button unlocks, cancelTimer stops it early, and checkCode
 * validates the entered code with a toast on failure.
 */
package com.taltavia.app.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltavia.app.R;
import com.taltavia.app.helper.MyAnimatorHelper;

public class VerificationCodeEditText extends FrameLayout {
    private EditText etVerificationCode;
    private TextView tvVerificationCode;
    private TextView tvGetVerificationCode;
    private View viewLine;
    private Context context;
    private OnGetVerificationClickListener onGetVerificationClickListener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_verification_edit, this);
        initView(view);
    }

    /**
     * Host callbacks: checkIsPhone gates the button press, and onGetVerificationClick runs only
     * after it returns true. Both receive this widget, not the pressed button.
     */
    public interface OnGetVerificationClickListener{
        boolean checkIsPhone(View view);
        void onGetVerificationClick(View view);
    }

    private void initView(View view) {
        etVerificationCode = view.findViewById(R.id.et_verification_code);
        tvVerificationCode = view.findViewById(R.id.tv_verification_code);
        tvGetVerificationCode = view.findViewById(R.id.tv_get_verification_code);
        viewLine = view.findViewById(R.id.view_line);
        etVerificationCode.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                viewLine.setBackgroundColor(ContextCompat.getColor(context, b ? R.color.main_color : R.color.color_9f9f9f));
                // Scale and Y animate only when the field is empty, with the same values as the
                // password widget, and the field's hint is left untouched here.
                if (TextUtils.isEmpty(etVerificationCode.getText().toString())){
                    final int duration = 300;
                    final float fromScale;
                    final float toScale;
                    final float fromTranslationY;
                    final float toTranslationY;
                    if (b){
                        fromScale = 1.0f;
                        toScale = 0.8f;
                        fromTranslationY = 0;
                        toTranslationY = -50;
                    }else {
                        fromScale = 0.8f;
                        toScale = 1.0f;
                        fromTranslationY = -50;
                        toTranslationY = 0;
                    }
                    MyAnimatorHelper.startScaleAnim(tvVerificationCode, duration, fromScale, toScale);
                    MyAnimatorHelper.startTranslationYAnim(tvVerificationCode, duration, fromTranslationY, toTranslationY);
                }
            }
        });
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvGetVerificationCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set the check fails, so the press only shows the invalid-phone
                // toast.
                if (onGetVerificationClickListener != null && onGetVerificationClickListener.checkIsPhone(VerificationCodeEditText.this)){
                    // The timer starts and the button is disabled before the request callback
                    // runs, so the button stays locked for the full countdown whatever the
                    // callback does.
                    timer.start();
                    tvGetVerificationCode.setEnabled(false);
                    tvGetVerificationCode.setBackgroundResource(R.drawable.shape_gray_bg);
                    if (onGetVerificationClickListener != null){
                        onGetVerificationClickListener.onGetVerificationClick(VerificationCodeEditText.this);
                    }
                }else {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setOnGetVerificationClickListener(OnGetVerificationClickListener onGetVerificationClickListener){
        this.onGetVerificationClickListener = onGetVerificationClickListener;
    }

    public String getVerificationCode(){
        return etVerificationCode.getText().toString();
    }

    public boolean checkCode(){
        // The raw, untrimmed text must be exactly 6 characters: "12345" fails with a toast, while
        // any 6 characters, spaces included, pass.
        boolean isLegal = !TextUtils.isEmpty(getVerificationCode()) && getVerificationCode().length() == 6;
        if (!isLegal){
            Toast.makeText(context, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
        }
        return isLegal;
    }

    /**
     * Field initializers run before the constructor body, so this 60-second timer with a 1-second
     * interval exists by the time initView wires the button. One timer serves every press.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 42,700 ms left shows "42s".
            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores what the press changed: the enabled state, the string5 label text and the
            // register background.
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setText(context.getString(R.string.string5));
            tvGetVerificationCode.setBackgroundResource(R.drawable.shape_register_bg);
        }
    };

    /**
     * Cancelling stops further ticks without running onFinish, so the button stays disabled and
     * shows its last count.
     */
    public void cancelTimer(){
        if (timer != null){
            timer.cancel();
        }
    }
}
