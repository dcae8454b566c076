package com.taltavia.app.view.popup;

import android.widget.PopupWindow;

/**
 * 考点图片预览弹窗（考点页只声明了字段）
 */
public class DisplayPicWindow extends PopupWindow {
}
