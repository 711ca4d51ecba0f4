package util;

/**
 * Formatting helpers under the name the account and playback handlers use: those of
 * {@link app.util.NavigationUtils} (times as "mm:ss", the accounts server's language codes).
 */
public class FormatUtils extends app.util.NavigationUtils {

    /** The code the accounts server takes for this language. */
    public static int toLanguageType(String language) {
        return languageType(language);
    }
}
