package com.taltavia.app.view.popup;

import android.widget.PopupWindow;

/**
 * 打赏弹窗（播放页只声明了字段）
 */
public class RewordPopupWindow extends PopupWindow {
}
