/*
 * Maps a throwable to one of four codes by its type and wraps it in ResponeThrowable. The
 * ResponeThrowable constructor turns that code into a user-facing Chinese message. Checks run in
 * order: HTTP failure, then parse failure, then connect, timeout or unknown host. Anything else,
 * including null, falls back to UNKNOWN.
 */
package com.taltavia.app.net;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 把请求中的异常转成带错误码和提示语的 ResponeThrowable
 */
public class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    public static ResponeThrowable handleException(Throwable e) {
        int code = UNKNOWN;
        if (e instanceof HttpException) {
            code = HTTP_ERROR;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            code = PARSE_ERROR;
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            code = NETWORK_ERROR;
        }
        // Only the message derived from the code is kept on the result; the original throwable
        // becomes its cause.
        return new ResponeThrowable(e, code);
    }

    public static class ResponeThrowable extends Exception {
        /**
         * This field holds the user-facing text, while getMessage() inherited from Exception still
         * reflects the cause.
         */
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            switch (code) {
                case HTTP_ERROR:
                    message = "网络错误";
                    break;
                case PARSE_ERROR:
                    message = "数据解析错误";
                    break;
                case NETWORK_ERROR:
                    message = "服务器连接异常,请检查网络设置";
                    break;
                // Covers UNKNOWN and any code without its own case.
                default:
                    message = "未知错误";
            }
        }
    }
}
