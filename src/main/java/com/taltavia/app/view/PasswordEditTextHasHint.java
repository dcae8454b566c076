/*
 * Wraps a password field, a label and an underline, inflated from one layout, into a single
 * widget. Focus changes recolor the underline. Callers read the trimmed entry with getPassword, or
 * validate its length with checkPassword, which also warns the user by toast.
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

public class PasswordEditTextHasHint extends FrameLayout {
    private EditText etPassword;
    private TextView tvPassword;
    private View viewLine;
    private Context context;

    public PasswordEditTextHasHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as root attaches the layout to the frame, so the lookups in initView
        // search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_password_edit_has_hint, this);
        initView(view);
    }

    private void initView(View view) {
        etPassword = view.findViewById(R.id.et_password);
        etPassword.setHint("");
        tvPassword = view.findViewById(R.id.tv_password);
        viewLine = view.findViewById(R.id.view_line);
        etPassword.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // A focused field gets main_color on the underline and an unfocused one gets the
                // gray color_9f9f9f.
                viewLine.setBackgroundColor(ContextCompat.getColor(context, b ? R.color.main_color : R.color.color_9f9f9f));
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
        // Length is measured after trimming and must be 6 to 12 inclusive: "  abc12 " trims to 5
        // characters and fails with a toast, while 12 characters pass.
        boolean isLegal = !TextUtils.isEmpty(getPassword()) && getPassword().length() >= 6 && getPassword().length() <= 12;
        if (!isLegal){
            Toast.makeText(context, "设置密码6-12位", Toast.LENGTH_SHORT).show();
        }
        return isLegal;
    }

    public String getPassword(){
        return etPassword.getText().toString().trim();
    }
}
