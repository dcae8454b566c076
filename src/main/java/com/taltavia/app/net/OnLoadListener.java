/*
 * Callbacks that report a load's start, success with a BaseResponse, failure message and
 * completion.
 */
package com.taltavia.app.net;

public interface OnLoadListener<T> {
    void onLoadSucessed(BaseResponse<T> baseResponse);

    void onLoadFailed(String error);

    void onLoadStart();

    void onLoadCompleted();
}
