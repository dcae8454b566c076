/*
 * Full-screen focusable popup with camera, album and cancel choices. Every click goes to onClick,
 * which maps the view id to one listener method. The popup never closes itself on a click, so the
 * caller must call dismiss, for example from the listener.
 */
package com.taltavia.app.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.taltavia.app.R;

/**
 * 选择头像：拍照 / 相册 / 取消。
 * 包装 PopupWindow 而不继承：调用处传 findViewById(..) 时只有 showAtLocation(View,..) 一个重载
 */
public class ImageSelectorWindow implements View.OnClickListener {
    private final PopupWindow window;
    private OnSelectorItemListener listener;

    public ImageSelectorWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_image_selector, null);
        view.findViewById(R.id.popup_image_selector_camera).setOnClickListener(this);
        view.findViewById(R.id.popup_image_selector_album).setOnClickListener(this);
        view.findViewById(R.id.popup_image_selector_cancel).setOnClickListener(this);
        // 点半透明背景等同取消
        view.setOnClickListener(this);
        // Focusable, so the back key closes it and key focus stays in the popup.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Black at about half alpha, dimming the screen behind the layout.
        window.setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void setSelectorItemListener(OnSelectorItemListener listener) {
        this.listener = listener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        window.setOnDismissListener(onDismissListener);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        window.dismiss();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if (listener == null) return;
        if (v.getId() == R.id.popup_image_selector_camera) {
            listener.onTakePhoto();
        } else if (v.getId() == R.id.popup_image_selector_album) {
            listener.onFromAlbum();
        } else {
            // Both the cancel button and the root background end here, since any id other than
            // camera or album counts as cancel.
            listener.onCancel();
        }
    }

    public interface OnSelectorItemListener {
        void onTakePhoto();

        void onFromAlbum();

        void onCancel();
    }
}
