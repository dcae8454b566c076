/*
 * Reads and writes single values in a named private SharedPreferences file; writes use apply, so
 * reads see them at once while the disk write happens later.
 */
package com.taltavia.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名存取（"UserInfo"、"AppInfo"、"DataCache"）；get 的返回类型随默认值（String / Boolean）
 */
public class SPUtils {

    /**
     * The default's type picks the getter: a Boolean default reads a boolean, and anything else is
     * cast to String. A null default therefore reads a String that may be null, and an Integer
     * default throws ClassCastException.
     */
    public static Object get(Context context, String fileName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static void put(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
