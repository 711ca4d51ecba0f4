package app.text;

import android.text.TextUtils;

/**
 * Text checks.
 */
public final class TextChecker {

    private TextChecker() {
    }

    /** Whether the text is null or empty. */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
