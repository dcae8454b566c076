// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity with the device until releaseListener()
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

public class OrientationUtils {
    private final OrientationEventListener listener;

    public OrientationUtils(Activity activity) {
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees < 0) return;
                boolean land = degrees > 60 && degrees < 120 || degrees > 240 && degrees < 300;
                activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        };
        listener.enable();
    }

    public void releaseListener() {
        listener.disable();
    }
}
