/*
 * Callback base for a transfer: success and error must be implemented, while start, progress and
 * completion do nothing unless overridden.
 */
package com.taltavia.app.net;

public abstract class CallBack {
	public void onStart(){}; //开始回调
	public abstract void onSucess(String url, String path, long fileSize); // 成功回调
	public abstract void onError(Throwable t); // 出错回调
	public void onProgress(long count, long current){};
	public void onCompleted(){}// 结束回调
}
