package com.belnovel.audio.data.response;

import android.content.Context;

import com.belnovel.audio.R;

/**
 * The earphone API's error codes and the message shown for each.
 */
public final class ResponseCode {
    public static final int SUCCESS = 0;
    /** Wrong or expired verification code. */
    public static final int VCODE_ERROR = 1001;
    /** The account is neither a valid phone number nor a valid email address. */
    public static final int ACCOUNT_FORMAT_ERROR = 1002;
    /** The password is not 6 to 16 characters without spaces. */
    public static final int PASSWORD_FORMAT_ERROR = 1003;
    /** Unknown account or wrong password. */
    public static final int LOGIN_ERROR = 1004;
    /** The two passwords differ. */
    public static final int PASSWORD_INCONSISTENCY = 1005;
    /** The request needs a signed-in user. */
    public static final int NOT_LOGGED_IN = 1006;

    private ResponseCode() {
    }

    public static String getCodeString(Context context, int code) {
        switch (code) {
            case VCODE_ERROR:
                return context.getString(R.string.vcode_error);
            case ACCOUNT_FORMAT_ERROR:
                return context.getString(R.string.phone_or_email_format_error);
            case PASSWORD_FORMAT_ERROR:
                return context.getString(R.string.password_format_error);
            case LOGIN_ERROR:
                return context.getString(R.string.login_fail);
            case PASSWORD_INCONSISTENCY:
                return context.getString(R.string.password_inconsistency);
            case NOT_LOGGED_IN:
                return context.getString(R.string.please_log_in);
            default:
                return context.getString(R.string.modification_failed) + " (" + code + ")";
        }
    }
}
