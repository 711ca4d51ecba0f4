package util;

/**
 * Formatting helpers under the name the account and playback handlers use: those of
 * {@link app.util.NavigationUtils} (times as "mm:ss", the accounts server's language codes).
 */
public class FormatUtils extends app.util.NavigationUtils {

    /** A playback position as "mm:ss" (not the file-name time stamp of NavigationUtils). */
    public static String formatTime(long millis) {
        return formatDuration(millis);
    }

    /** The code the accounts server takes for this language. */
    public static int toLanguageType(String language) {
        return languageType(language);
    }
}
