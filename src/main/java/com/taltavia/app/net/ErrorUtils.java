/*
 * Builds a generic failure message that ends with the given numeric code.
 */
package com.taltavia.app.net;

import android.content.Context;

/**
 * 接口返回的负数错误码转成提示语
 */
public class ErrorUtils {

    public static String intCode2str(Context context, int code) {
        return "请求失败，错误码：" + code;
    }
}
