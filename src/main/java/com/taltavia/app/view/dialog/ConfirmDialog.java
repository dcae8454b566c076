/*
 * Bottom-anchored text input dialog. In onCreate it builds its content, focuses the field and
 * raises the soft keyboard. The trimmed text goes to InputListene on either the keyboard's Done
 * action or the submit button. The dialog dismisses itself only when a listener is set, so without
 * one, Done and submit leave it open. Dialog runs onCreate on the first show, so the view fields
 * stay null until then.
 */
package com.taltavia.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.mvp.util.SoftInputUtils;

public class ConfirmDialog extends Dialog {

    private EditText editCustom;
    private TextView btnSubmit;
    private Context context;

    public void setInputListene(InputListene inputListene) {
        this.inputListene = inputListene;
    }

    private InputListene inputListene;


    public ConfirmDialog(Context context) {
        super(context, R.style.dialog_answering);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    /**
     * Called from onCreate; editCustom and btnSubmit are assigned only here.
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_dialog, null);
        this.setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // A transparent window background means only the layout's own drawing shows at the bottom.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnSubmit = view.findViewById(R.id.btn_submit);
        editCustom = view.findViewById(R.id.edit_input);
        editCustom.setFocusable(true);
        editCustom.setFocusableInTouchMode(true);
        editCustom.requestFocus();
        SoftInputUtils.showSoftInput(context);

        editCustom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action submits; other IME actions are ignored.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String trim = editCustom.getText().toString().trim();
                    // The text is trimmed first; for example, input "  hi " is reported as "hi",
                    // and blank input is reported as "".
                    if(inputListene!=null){
                        inputListene.inputContent(trim);
                        dismiss();
                    }
                }
                // Returning false means the action is not consumed, so default IME handling still
                // runs.
                return false;
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trim = editCustom.getText().toString().trim();
                if (inputListene != null) {
                    inputListene.inputContent(trim);
                    dismiss();
                }
            }
        });
    }

    /**
     * 展示软键盘
     */
    public void showKeyboard() {
        // editCustom is null until onCreate has run, so calling this before the first show does
        // nothing.
        if (editCustom != null) {
            //设置可获得焦点
            editCustom.setFocusable(true);
            editCustom.setFocusableInTouchMode(true);
            //请求获得焦点
            editCustom.requestFocus();
            //获得系统服务
            InputMethodManager inputManager = (InputMethodManager) editCustom.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            //调用显示软键盘
            inputManager.showSoftInput(editCustom, 0);
        }
    }


    /**
     * Receives the trimmed input, which may be empty.
     */
    public interface InputListene {
        void inputContent(String content);
    }
}
