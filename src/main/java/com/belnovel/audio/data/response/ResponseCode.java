package com.belnovel.audio.data.response;

import android.content.Context;

import com.belnovel.audio.R;

/**
 * Turns an error code of the app's server into the text shown to the user.
 */
public final class ResponseCode {

    private ResponseCode() {
    }

    public static String getCodeString(Context context, int code) {
        return context.getString(R.string.request_error_code, code);
    }
}
