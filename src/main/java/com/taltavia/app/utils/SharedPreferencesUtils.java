/*
 * Typed String, int and boolean getters and setters over the private file named by FILE_NAME, plus
 * a helper that stores a list as JSON in another named file through SPUtils. Every save uses
 * apply.
 */
package com.taltavia.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltavia.app.MyApplication;
import com.google.gson.Gson;

import java.util.List;

/**
 * 默认存储文件 "taltavia"
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "taltavia";

    /**
     * Looked up on each call; Android keeps one SharedPreferences instance per file name, so
     * repeated calls share it.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    /** 把列表以 JSON 存入指定文件 */
    public static void save(String fileName, String key, List<?> list) {
        // Uses the application context, so no Activity is needed. Read it back with SPUtils.get
        // using the same fileName and a String default, then parse with Gson; an empty list is
        // stored as "[]".
        SPUtils.put(MyApplication.getInstance(), fileName, key, new Gson().toJson(list));
    }
}
