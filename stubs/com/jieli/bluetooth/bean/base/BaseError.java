package com.jieli.bluetooth.bean.base;

/**
 * Stand-in for the Jieli SDK's error: a code and a message.
 */
public class BaseError {
    public static final int ERR_NOT_CONNECTED = 1;
    public static final int ERR_BAD_PARAM = 2;

    private final int code;
    private final String message;

    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", message='" + message + "'}";
    }
}
