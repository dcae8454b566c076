/*
 * Single shared list of open activities. BaseActivity adds to it in onCreate and removes from it
 * in onDestroy, and it is used to close every screen at once.
 */
package com.taltavia.mvp.util;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的 Activity 栈
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy so the list can change meanwhile; a later removeActivity for an entry
        // already cleared simply does nothing.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 关闭所有页面并结束进程
     */
    public void AppExit(Context context) {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
