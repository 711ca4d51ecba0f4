package app.log;

/**
 * The app's log helper ({@link log.Logger}) under the name the recording handlers use.
 */
public class LogUtils extends log.Logger {
}
