package com.selviro.ai.data.response;

import android.content.Context;

import com.belnovel.audio.R;

/**
 * The text shown for an error code of the accounts API.
 */
public final class ResponseCode {
    /** The verification code is wrong or has expired. */
    public static final int VCODE_ERROR = 1001;

    private ResponseCode() {
    }

    public static String getCodeString(Context context, int code) {
        if (code == VCODE_ERROR) {
            return context.getString(R.string.vcode_error);
        }
        return context.getString(R.string.modification_failed) + " (" + code + ")";
    }
}
