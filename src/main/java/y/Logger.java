package y;

/**
 * The app's log helper under this package's name: log.Logger, with warnings under their long name.
 */
public class Logger extends log.Logger {
    public static void warning(String tag, Object message) {
        warn(tag, message);
    }
}
