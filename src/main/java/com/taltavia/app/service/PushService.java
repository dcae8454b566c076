/*
 * Keeps a started service alive: onStartCommand returns START_STICKY so the system recreates the
 * service after killing it, and onBind returns null so clients cannot bind.
 */
package com.taltavia.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务：PushManager.initialize 启动，常驻承载推送连接（消息由 PushIntentService 处理）
 */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
