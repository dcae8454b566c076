/*
 * A single shared FIFO of download runnables. Every method is synchronized on the instance, so
 * several threads may add and take tasks.
 */
package com.taltavia.app.utils;

import java.util.LinkedList;

/**
 * 下载任务队列（单例），DownloadService 依次执行
 */
public class MyDownloadQueueUtil {

    private static MyDownloadQueueUtil queueSingle;
    private final LinkedList<Runnable> queue = new LinkedList<>();

    public static synchronized MyDownloadQueueUtil getQueueSingle() {
        if (queueSingle == null) {
            queueSingle = new MyDownloadQueueUtil();
        }
        return queueSingle;
    }

    public synchronized void addRunnable(Runnable runnable) {
        queue.add(runnable);
    }

    public synchronized Runnable getFirstRunnable() {
        // Peeking leaves the task queued until removeRunnable is called; null means the queue is
        // empty.
        return queue.peek();
    }

    /** 移除队首任务 */
    public synchronized void removeRunnable() {
        // Does nothing when the queue is empty.
        queue.poll();
    }

    public synchronized void clearRunnable() {
        queue.clear();
    }

    public synchronized int getRunnableLength() {
        return queue.size();
    }
}
