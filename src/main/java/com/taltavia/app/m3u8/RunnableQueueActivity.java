/*
 * Runs the runnables queued in MyQueueUtil one at a time, using isRunnableThreadGo to guard
 * against two running at once.
 */
package com.taltavia.app.m3u8;

import android.os.Bundle;

import com.taltavia.app.httpm3u8.thread.BaseRunnable;
import com.taltavia.app.httpm3u8.thread.GetM3u8Runnable;
import com.taltavia.app.utils.MyQueueUtil;

public class RunnableQueueActivity extends BaseActivity{
	public static RunnableQueueActivity runnableQueue;
	public boolean isRunnableThreadGo = false;

	/**
	 * Creates one shared instance with new on the first call and returns that same instance
	 * afterwards.
	 */
	public static RunnableQueueActivity getRunnableQueue() {
        if(runnableQueue == null){
        	runnableQueue = new RunnableQueueActivity();
        }
        return runnableQueue;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	public void nextRunnableQueueGo() {
		// Clears the flag, drops the finished head of the queue, then tries to start the next one.
		isRunnableThreadGo = false;
		MyQueueUtil.getQueueSingle().removeRunnable();
		runnableThreadGo(0);
	}
	public void runnableThreadGo(int tag) {
		// The flag is set before the thread starts, so a second call cannot start another run; a
		// head that is not a GetM3u8Runnable leaves the flag true and starts nothing.
		if(MyQueueUtil.getQueueSingle().getRunnableLength()>0 && !isRunnableThreadGo){
			isRunnableThreadGo = true;
			BaseRunnable firstRunnable = MyQueueUtil.getQueueSingle().getFirstRunnable();
			if(firstRunnable instanceof GetM3u8Runnable){
				new Thread(firstRunnable).start();
			}
		}
	}
}
