package logging;

/**
 * The app's log helper under this package's name: log.Logger.
 */
public class Logger extends log.Logger {
}
