package log;

import android.util.Log;

/**
 * The app's log helper. It is reached under several names (logging.Logger, app.log.Logger ...),
 * which extend this class. Each call writes one line to the platform log under the tag.
 */
public class Logger {

    public static void debug(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, Object message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void log(String tag, Object message) {
        debug(tag, message);
    }

    public static void d(String tag, Object message) {
        debug(tag, message);
    }

    public static void i(String tag, Object message) {
        info(tag, message);
    }

    public static void w(String tag, Object message) {
        warn(tag, message);
    }

    public static void e(String tag, Object message) {
        error(tag, message);
    }
}
