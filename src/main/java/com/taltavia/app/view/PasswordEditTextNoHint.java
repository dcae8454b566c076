/*
 * Builds a password widget with a floating label: when the empty field gains focus the label is
 * scaled down and shifted, and when it loses focus still empty the label is animated back. The
 * underline changes color on focus. getPassword gives the trimmed entry, and checkPassword applies
 * a 6 to 12 character check with a toast.
 */
package com.taltavia.app.view;

import android.content.Context;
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

public class PasswordEditTextNoHint extends FrameLayout {
    private EditText etPassword;
    private TextView tvPassword;
    private View viewLine;
    private Context context;

    public PasswordEditTextNoHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attaching the inflated layout to this frame lets initView find the field, label and
        // underline among its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_password_edit_no_hint, this);
        initView(view);
    }

    private void initView(View view) {
        etPassword = view.findViewById(R.id.et_password);
        tvPassword = view.findViewById(R.id.tv_password);
        viewLine = view.findViewById(R.id.view_line);
        etPassword.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                viewLine.setBackgroundColor(ContextCompat.getColor(context, b ? R.color.main_color : R.color.color_9f9f9f));
                // The animation runs only while the raw text is empty, so a label already raised
                // over typed text stays put. Whitespace counts as text here even though
                // getPassword trims it, so three spaces keep the label up yet fail checkPassword.
                if (TextUtils.isEmpty(etPassword.getText().toString())){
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
                        // The hint is cleared on gaining focus and is never restored in this
                        // class.
                        etPassword.setHint("");
                    }else {
                        fromScale = 0.8f;
                        toScale = 1.0f;
                        fromTranslationY = -50;
                        toTranslationY = 0;
                    }
                    // Both animations use the same 300 duration and mirrored values, scale 1.0 to
                    // 0.8 and Y 0 to -50 on focus and the reverse on blur, passed to
                    // MyAnimatorHelper.
                    MyAnimatorHelper.startScaleAnim(tvPassword, duration, fromScale, toScale);
                    MyAnimatorHelper.startTranslationYAnim(tvPassword, duration, fromTranslationY, toTranslationY);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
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
    }

    public boolean checkPassword(){
        boolean isLegal = !TextUtils.isEmpty(getPassword()) && getPassword().length() >= 6 && getPassword().length() <= 12;
        if (!isLegal){
            Toast.makeText(context, "请输入6-12位密码", Toast.LENGTH_SHORT).show();
        }
        return isLegal;
    }

    public String getPassword(){
        return etPassword.getText().toString().trim();
    }
}
