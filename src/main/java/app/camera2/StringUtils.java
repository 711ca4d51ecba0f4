/*
 * Joins a string with any value's string form.
 */
package app.camera2;

/**
 * Joins text.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(String first, Object second) {
        // A null on either side appears as the text "null".
        return first + second;
    }
}
