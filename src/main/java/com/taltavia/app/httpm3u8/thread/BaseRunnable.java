/*
 * Base for queued tasks that report back through a Handler, which is stored as given; sendMessage
 * wraps what and obj in a Message from that handler and sends it.
 */
package com.taltavia.app.httpm3u8.thread;

import android.os.Handler;

/**
 * 队列任务基类：结果通过 Handler 发回主线程
 */
public abstract class BaseRunnable implements Runnable {

    protected Handler handler;

    public BaseRunnable(Handler handler) {
        this.handler = handler;
    }

    public void sendMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }
}
