package text;

/**
 * The app's string checks under this name: app.util.StringUtils.
 */
public class TextUtil extends app.util.StringUtils {
}
