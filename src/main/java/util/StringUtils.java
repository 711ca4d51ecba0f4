package util;

/**
 * The app's string checks under this package's name: app.util.StringUtils.
 */
public class StringUtils extends app.util.StringUtils {
}
