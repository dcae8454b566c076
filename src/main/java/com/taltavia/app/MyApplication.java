/*
 * Keeps process-wide state in static fields and wires global listeners at startup. onCreate stores
 * the instance in app before anything else, so getInstance returns null and getEventBus throws
 * until it has run. It sets up the file downloader and registers a connectivity receiver. It also
 * records each resumed activity through CommandTools, so other code can reach the screen most
 * recently shown. The map of video play positions is only held here, and callers install it with
 * setMapPos.
 */
package com.taltavia.app;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.liulishuo.filedownloader.FileDownloader;
import com.taltavia.app.broadcast.MyNetworkReceiver;
import com.taltavia.app.data.IMInfo;
import com.taltavia.app.data.UserInfo;
import com.taltavia.app.service.DownloadService;
import com.taltavia.app.utils.CommandTools;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class MyApplication extends Application {

    public static MyApplication app;
    /**
     * 接口地址，可用系统属性 taltavia.base_url 指定
     */
    public static String BASE_URL = System.getProperty("taltavia.base_url", "https://api.taltavia.example/");
    public static IMInfo mIMInfo = new IMInfo();
    public static UserInfo mUserInfo;

    /**
     * This is a separate bus from EventBus.getDefault(), so posters and subscribers must both go
     * through getEventBus to reach each other.
     */
    private final EventBus eventBus = new EventBus();
    /**
     * 视频播放位置（视频 id → 毫秒）
     */
    private Map<String, Integer> mapPos;

    public static MyApplication getInstance() {
        return app;
    }

    public static EventBus getEventBus() {
        // Throws NullPointerException if called before onCreate has set app.
        return app.eventBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        FileDownloader.setup(this);
        registerReceiver(new MyNetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume is tracked and nothing here clears the value on pause or destroy, so
                // the stored activity is always the last one resumed.
                CommandTools.setGlobalActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public Map<String, Integer> getMapPos() {
        // Null until setMapPos is called.
        return mapPos;
    }

    public void setMapPos(Map<String, Integer> mapPos) {
        this.mapPos = mapPos;
    }

    /**
     * 退出应用前停止后台下载
     */
    public void finishAPP() {
        DownloadService.stopService(this);
    }
}
