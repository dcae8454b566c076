/*
 * Builds the dialog's content in the constructor: getLayoutId() is called there, before any
 * subclass field is initialized, so it must not depend on them; ButterKnife binds to the inflated
 * views afterwards.
 */
package com.taltavia.mvp.widgets;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

/**
 * 内容为 getLayoutId() 布局的对话框，构造后 ButterKnife 绑定的控件即可使用
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    protected abstract int getLayoutId();
}
