package com.belnovel.audio.data.response;

/**
 * The earphone API's reply envelope: {@code errorCode} 0 on success, else a code that
 * {@link ResponseCode} turns into a message; {@code message} the server's text; {@code data} the
 * payload of the request.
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
