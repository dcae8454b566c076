/*
 * Looks up colors, drawables and strings through the application object from
 * MyApplication.getInstance(), so callers need no Context of their own.
 */
package com.taltavia.app.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.taltavia.app.MyApplication;

public class Res {

    public static int getColor(int id) {
        return ContextCompat.getColor(MyApplication.getInstance(), id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(MyApplication.getInstance(), id);
    }

    public static String getString(int id) {
        return MyApplication.getInstance().getString(id);
    }
}
