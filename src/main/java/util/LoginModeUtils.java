package util;

import java.util.Locale;

/**
 * How the earphone app signs in for a language: 1 (phone number) for Chinese, 0 (email) for any
 * other.
 */
public final class LoginModeUtils {

    private LoginModeUtils() {
    }

    public static int resolveMode(Locale locale) {
        return locale != null && Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? 1 : 0;
    }
}
