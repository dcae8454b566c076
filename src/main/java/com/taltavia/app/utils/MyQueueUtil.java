/*
 * A single shared FIFO of BaseRunnable tasks, like MyDownloadQueueUtil but without a clear method;
 * every method locks the instance.
 */
package com.taltavia.app.utils;

import com.taltavia.app.httpm3u8.thread.BaseRunnable;

import java.util.LinkedList;

/**
 * 获取 m3u8 的任务队列（单例），依次执行
 */
public class MyQueueUtil {

    private static MyQueueUtil queueSingle;
    private final LinkedList<BaseRunnable> queue = new LinkedList<>();

    public static synchronized MyQueueUtil getQueueSingle() {
        if (queueSingle == null) {
            queueSingle = new MyQueueUtil();
        }
        return queueSingle;
    }

    public synchronized void addRunnable(BaseRunnable runnable) {
        queue.add(runnable);
    }

    public synchronized BaseRunnable getFirstRunnable() {
        // Returns the head without removing it, or null when empty; a caller removes it with
        // removeRunnable once it is done.
        return queue.peek();
    }

    /** 移除队首任务 */
    public synchronized void removeRunnable() {
        queue.poll();
    }

    public synchronized int getRunnableLength() {
        return queue.size();
    }
}
