/*
 * Holds network helpers: a connectivity check, and load, which the task models share to subscribe
 * a request and route BaseObserver callbacks to an OnLoadListener.
 */
package com.taltavia.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taltavia.app.net.BaseObserver;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.ExceptionHandle;
import com.taltavia.app.net.OnLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NetUtil {

    public static boolean checkNetWork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * task/model 共用：io 线程请求，主线程把结果交给 listener（listener 可为 null）
     */
    @SuppressWarnings("unchecked")
    public static void load(Context context, Observable observable, final OnLoadListener listener) {
        // The raw Observable and OnLoadListener let any response type through, hence the unchecked
        // suppression.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (listener != null) listener.onLoadSucessed(baseResponse);
                    }

                    @Override
                    public void onStart() {
                        if (listener != null) listener.onLoadStart();
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) listener.onLoadCompleted();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Only the message is passed on; the throwable itself goes no further.
                        if (listener != null) listener.onLoadFailed(responeThrowable.message);
                    }
                });
    }
}
