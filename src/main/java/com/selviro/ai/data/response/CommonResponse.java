package com.selviro.ai.data.response;

/**
 * The reply of the accounts and licence APIs: errorCode 0 is success, message describes the
 * outcome, data is the result.
 */
public class CommonResponse<T> {
    private int errorCode;
    private String message;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{errorCode=" + errorCode + ", message=" + message + ", data=" + data + "}";
    }
}
