package com.selviro.ai.data.response;

import android.content.Context;

import com.belnovel.audio.R;

/**
 * Turns an error code of the AI part's servers into the text shown to the user.
 */
public final class ResponseCode {

    private ResponseCode() {
    }

    public static String getCodeString(Context context, int code) {
        return context.getString(R.string.request_error_code, code);
    }
}
