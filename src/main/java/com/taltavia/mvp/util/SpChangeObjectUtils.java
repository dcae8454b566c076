/*
 * putObject and getObject match only when the stored object's runtime class is the class asked
 * for. A subclass instance is saved under the subclass name and is not found through its parent
 * class.
 */
package com.taltavia.mvp.util;

import android.content.Context;

import com.google.gson.Gson;
import com.taltavia.app.utils.SharedPreferencesUtils;

/**
 * 以 JSON 形式把对象存入 SharedPreferences，键为类名
 */
public class SpChangeObjectUtils {

    public static void putObject(Context context, Object object) {
        SharedPreferencesUtils.saveString(context, object.getClass().getName(), new Gson().toJson(object));
    }

    /**
     * @return 存过的对象，没有时为 null
     */
    public static <T> T getObject(Context context, Class<T> clazz) {
        return new Gson().fromJson(SharedPreferencesUtils.getString(context, clazz.getName(), ""), clazz);
    }
}
