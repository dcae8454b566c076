/*
 * Shows a full-screen share picker popup with four target rows and a cancel label, and reports
 * which one the user tapped. The constructor inflates the layout, applies the window settings,
 * then wires each row and the cancel label to the window's own click handler. onClick turns the
 * tapped view's id into a type string, hands it to the optional listener and closes the window.
 * Callers attach the listener through the setter after construction.
 */
package com.taltavia.app.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltavia.app.R;

public class ShareSelectorWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Root of the inflated layout; setWindowProperty installs it as the window content, so
     * initView must run first.
     */
    private View mPopView;
    private RelativeLayout mWeChat;
    private RelativeLayout mSina;
    private RelativeLayout mQQ;
    private RelativeLayout mWeCircle;
    private TextView btnCancel;
    /**
     * May stay null; onClick checks for it and still dismisses the window.
     */
    private OnSelectorItemListener listener;

    /**
     * Can be called at any time after construction; a tap made before a listener is set only
     * closes the window.
     */
    public void setSelectorItemListener(OnSelectorItemListener listener) {
        this.listener = listener;
    }

    public ShareSelectorWindow(Context context) {
        super(context);
        this.initView(context);
        this.setWindowProperty();
        mWeChat.setOnClickListener(this);
        mSina.setOnClickListener(this);
        mQQ.setOnClickListener(this);
        mWeCircle.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    private void initView(Context context) {
        // Inflated with a null parent, so the root gets its size from the window settings rather
        // than from a container.
        mPopView = LayoutInflater.from(context).inflate(R.layout.window_share_selector, null);
        mWeChat = mPopView.findViewById(R.id.wechat);
        mSina = mPopView.findViewById(R.id.weibo);
        mQQ = mPopView.findViewById(R.id.qq);
        mWeCircle = mPopView.findViewById(R.id.wechat_circle);
        btnCancel = mPopView.findViewById(R.id.select_tv_cancel);
        mWeChat.setOnClickListener(this);
        mQQ.setOnClickListener(this);
        mWeCircle.setOnClickListener(this);
        mSina.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    private void setWindowProperty() {
        this.setContentView(mPopView);
        // Both dimensions fill the screen, so the translucent background covers everything behind
        // the picker.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events such as back while it is showing.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // semi-transparent black backdrop
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    @Override
    public void onClick(View v) {
        // Each handled id reports its own type string, cancel included, and then dismisses; an id
        // not listed here neither reports nor dismisses.
        switch (v.getId()) {
            case R.id.wechat:
                if (listener != null) {
                    listener.onType("wechat");
                }
                ShareSelectorWindow.this.dismiss();
                break;
            case R.id.weibo:
                if (listener != null) {
                    listener.onType("weibo");
                }
                ShareSelectorWindow.this.dismiss();
                break;
            case R.id.qq:
                if (listener != null) {
                    listener.onType("qq");
                }
                ShareSelectorWindow.this.dismiss();
                break;
            case R.id.wechat_circle:
                if (listener != null) {
                    listener.onType("wechatCircle");
                }
                ShareSelectorWindow.this.dismiss();
                break;
            case R.id.select_tv_cancel:
                if (listener != null) {
                    listener.onType("cancel");
                }
                ShareSelectorWindow.this.dismiss();
                break;


        }
    }

    /**
     * Receives exactly one string per tap on a handled view; the cancel label sends "cancel"
     * instead of a share target.
     */
    public interface OnSelectorItemListener {
        void onType(String type);
    }


}
