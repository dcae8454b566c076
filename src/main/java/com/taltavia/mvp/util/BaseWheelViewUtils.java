/*
 * Builds and shows a CustomOptionsPickerView titled from a string resource, with the given
 * options.
 */
package com.taltavia.mvp.util;

import android.app.Activity;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.taltavia.mvp.widgets.CustomOptionsPickerView;

import java.util.List;

public class BaseWheelViewUtils {

    /**
     * 弹出选项选择框
     *
     * @param type 1：选项循环滚动（长列表），0：不循环
     * @param titleId 标题的字符串资源
     */
    public static void showBaseWheelView(Activity activity, int type, List<?> options,
                                         CustomOptionsPickerView.OnOptionsSelectListener listener, int titleId,
                                         OnDismissListener dismissListener) {
        // Only type 1 turns on cyclic scrolling; any other value leaves it off.
        CustomOptionsPickerView pickerView = new CustomOptionsPickerView(activity, activity.getString(titleId),
                options, type == 1, listener);
        // dismissListener must not be null, since this method reference dereferences it
        // immediately.
        pickerView.setOnDismissListener(dismissListener::onDismiss);
        pickerView.show();
    }
}
