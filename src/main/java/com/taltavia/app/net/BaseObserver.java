/*
 * Adapts an RxJava Observer of BaseResponse into four callbacks that subclasses supply: onStart on
 * subscription, onSuccess for most server replies, the wrapped onError for failures, and onFinish
 * after either terminal event. Terminal events also dismiss the shared progress dialog and post a
 * completion Message on the application event bus.
 */
package com.taltavia.app.net;

import android.content.Context;
import android.os.Message;

import com.taltavia.app.MyApplication;
import com.taltavia.app.activity.register.RegisterActivity;
import com.taltavia.app.utils.CommandTools;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.mvp.toast.ToastUtil;
import com.taltavia.mvp.util.AppManager;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 功能：封装Observer
 */

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    private static final String TAG = "BaseObserver";

    public BaseObserver(Context context) {
    }

    public BaseObserver(Context context, boolean showProgress) {
    }
    public BaseObserver() {
    }
    @Override
    public void onSubscribe(@NonNull Disposable d) {
        onStart();
    }

    /**
     * Code 100000 triggers the login redirect only when a global activity exists; otherwise it
     * falls through to the positive-code branch and reaches onSuccess.
     */
    @Override
    public void onNext(@NonNull BaseResponse<T> baseResponse) {
        // 100000: 登录失效，关闭所有页面并跳转登录
        if (baseResponse.getError()==100000 && CommandTools.getGlobalActivity()!=null){
            ToastUtil.showShort(MyApplication.getInstance(),baseResponse.getMessage());
            AppManager.getAppManager().finishAllActivity();
            RegisterActivity.start(CommandTools.getGlobalActivity(),1);
        }else{
            if (baseResponse.getError()==0){
                onSuccess(baseResponse);
            }else if (baseResponse.getError()==-1) {
                // Code -1 goes to the failure callback as a parse error instead of reaching
                // onSuccess.
                onError(ExceptionHandle.handleException(new JsonParseException("ParseException")));
            }else if (baseResponse.getError()>0){
                baseResponse.setMessage(baseResponse.getMessage());
                onSuccess(baseResponse);
            }else{
                // Remaining negative codes, such as -3, keep their code, but the server message is
                // replaced by local text looked up from that code.
                baseResponse.setMessage(ErrorUtils.intCode2str(MyApplication.getInstance(),baseResponse.getError()));
                onSuccess(baseResponse);
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        //声明一个错误对象
        ExceptionHandle.ResponeThrowable responeThrowable;
        CustomProgress.dissDialog();
        if (e instanceof Exception) {
            responeThrowable = ExceptionHandle.handleException(e);
            onError(responeThrowable);
        } else {
            responeThrowable = new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN);
            onError(responeThrowable);
        }
        if(responeThrowable==null){
            return;
        }
        // Posts what=2000 with 20002 only when the handled message equals the connection-failure
        // text, so event-bus listeners can react to lost connectivity.
        if (responeThrowable.message.equals("服务器连接异常,请检查网络设置")){
            Message message=new Message();
            message.what=2000;
            message.obj=20002;
            MyApplication.getEventBus().post(message);
        }
        requestComplete(102);
        onFinish();
    }

    @Override
    public void onComplete() {
        // RxJava delivers onComplete or onError, never both, so each stream posts at most one
        // completion Message: 101 here, 102 on error.
        requestComplete(101);
        CustomProgress.dissDialog();
        onFinish();
    }

    public void requestComplete(int result){
        Message message=new Message();
        message.what=100;
        message.obj=result;
        MyApplication.getEventBus().post(message);
    }

    public abstract void onSuccess(BaseResponse<T> baseResponse);

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onError(ExceptionHandle.ResponeThrowable responeThrowable);

}
