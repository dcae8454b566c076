/*
 * EditText that returns its trimmed text and checks it as an 11-digit number starting with 1.
 */
package com.taltavia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 手机号输入框
 */
public class PhoneEditText extends EditText {

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPhone() {
        return getText().toString().trim();
    }

    /**
     * @param showToast 号码不正确时是否提示
     */
    public boolean checkIsPhone(boolean showToast) {
        // matches needs the whole string to fit, so "12345678901" passes but "+8612345678901" or
        // inner spaces fail.
        boolean isLegal = getPhone().matches("1\\d{10}");
        if (!isLegal && showToast) {
            Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        }
        return isLegal;
    }
}
