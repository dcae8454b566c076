/*
 * Boolean get and put over SharedPreferencesUtils; each getInstance makes a new wrapper.
 */
package com.taltavia.mvp.cache;

import android.content.Context;

import com.taltavia.app.utils.SharedPreferencesUtils;

/**
 * 键值存储，存在应用默认的 SharedPreferences 文件里
 */
public class SharedPref {
    private final Context context;

    private SharedPref(Context context) {
        // Keeps the application context, so passing an Activity does not hold on to that Activity.
        this.context = context.getApplicationContext();
    }

    public static SharedPref getInstance(Context context) {
        return new SharedPref(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return SharedPreferencesUtils.getBoolean(context, key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferencesUtils.saveBoolean(context, key, value);
    }
}
