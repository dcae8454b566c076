// Stand-in for StatusBarUtil (com.jaeger.library): colours the window's status bar, darkened by statusBarAlpha (0-255)
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // Does nothing below API 21; StatusBarUtil covers API 19–20 with a translucent bar.
        if (Build.VERSION.SDK_INT < 21) return;
        float a = 1 - statusBarAlpha / 255f;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5)));
    }
}
