/*
 * Generic envelope for API replies, holding an error code, a message and a payload. isOk checks
 * for error 0, and only the message can change after construction.
 */
package com.taltavia.app.net;

/**
 * 接口返回的外层：{"error": int, "message": String, "data": T}
 * error 为 0 表示成功，大于 0 为被拒绝（见 message），100000 为登录失效
 */
public class BaseResponse<T> {

    private int error;
    private String message;
    private T data;

    public BaseResponse(int error, String message, T data) {
        this.error = error;
        this.message = message;
        this.data = data;
    }

    /**
     * Same test as comparing getError() with 0.
     */
    public boolean isOk() {
        return error == 0;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }
}
