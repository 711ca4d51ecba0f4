package com.jieli.jl_bt_ota.model.base;

/**
 * Stand-in for the Jieli OTA SDK's error: a code and a message, as the RCSP SDK's.
 */
public class BaseError extends com.jieli.bluetooth.bean.base.BaseError {
    public static final int ERR_FILE = 3;
    public static final int ERR_REFUSED = 4;

    public BaseError(int code, String message) {
        super(code, message);
    }
}
