package k7;

/**
 * The app's navigation and format helpers under this package's name: app.util.NavigationUtils.
 */
public class NavigationUtils extends app.util.NavigationUtils {
}
