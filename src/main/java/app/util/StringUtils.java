package app.util;

import java.util.regex.Pattern;

/**
 * String and argument checks shared by the whole app. The same helper is reached under several
 * names (text.StringUtils, util.StringUtils, strings.StringUtils ...), which extend this class.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** True when the whole text matches the regular expression; null never matches. */
    public static boolean matches(CharSequence text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }

    public static boolean matchesPattern(CharSequence text, String regex) {
        return matches(text, regex);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null becomes "", other text is trimmed. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** The recognised text of a speech result, trimmed; null gives "". */
    public static String extractText(String text) {
        return normalize(text);
    }

    public static String clean(String text) {
        return normalize(text);
    }

    public static String toText(String text) {
        return normalize(text);
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void requireNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /** Reports a property read before it was set. */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
