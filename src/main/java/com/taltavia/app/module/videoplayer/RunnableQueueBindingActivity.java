/*
 * Base activity that runs queued background tasks one at a time. Tasks live in the singleton
 * MyQueueUtil queue. runnableThreadGo starts the head task on a new thread when the busy flag is
 * clear, and the subclass must call nextRunnableQueueGo when that task's result arrives, so the
 * head is dropped and the next task starts. The class also reads the stored token and user id
 * through SPUtils.
 */
package com.taltavia.app.module.videoplayer;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.taltavia.app.httpm3u8.thread.BaseRunnable;
import com.taltavia.app.httpm3u8.thread.GetM3u8Runnable;
import com.taltavia.app.utils.MyQueueUtil;
import com.taltavia.app.utils.SPUtils;
import com.taltavia.mvp.mvp.IPresent;

public class RunnableQueueBindingActivity<B extends ViewDataBinding,P extends IPresent> extends com.taltavia.mvp.base.BaseActivity<B,P > {

    /**
     * True while a queued task runs; the flag belongs to each activity instance, while the queue
     * is shared.
     */
    public boolean isRunnableThreadGo = false;
    public static RunnableQueueBindingActivity runnableQueue;

    /**
     * Short aliases for the three View visibility values.
     */
    public final static int V = View.VISIBLE;
    public final static int I = View.INVISIBLE;
    public final static int G = View.GONE;

    public static RunnableQueueBindingActivity getRunnableQueue() {
        if (runnableQueue == null) {
            runnableQueue = new RunnableQueueBindingActivity();
        }
        return runnableQueue;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int initFrameID() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String getToken() {
        // Returns the token saved under UserInfo/Token, or an empty string when none was saved.
        return (String) SPUtils.get(this, "UserInfo", "Token", "");
    }

    public String getLoginUserId() {
        return (String) SPUtils.get(this, "UserInfo", "id", "");
    }

    // 1-1.根据线程返回结果，清除队列，并发起新的线程。
    public void nextRunnableQueueGo() {
        // Cleared first so the runnableThreadGo call below is allowed to start the next task.
        isRunnableThreadGo = false;
        // Dropping the head here is what brings the next task to the front.
        MyQueueUtil.getQueueSingle().removeRunnable();//清除队列
        runnableThreadGo(0);//发起新的线程
    }

    // 2.取出队列中的第一个runnable，新建线程执行任务。
    public void runnableThreadGo(int tag) {
        // Does nothing while a task runs or when the queue is empty, so extra calls do no harm.
        // The flag is set before the thread starts, so a repeated call does not start the head
        // again.
        if (MyQueueUtil.getQueueSingle().getRunnableLength() > 0
                && isRunnableThreadGo == false) {//队列大于0，并且isRunnableThreadGo为false时候
            isRunnableThreadGo = true;
            BaseRunnable br = MyQueueUtil.getQueueSingle().getFirstRunnable();

            if (br instanceof GetM3u8Runnable) {
                new Thread(br).start();
            }

        }
    }
}
