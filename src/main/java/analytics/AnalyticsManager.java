package analytics;

/**
 * The app's shared helpers under this package's name: app.analytics.AnalyticsManager.
 */
public class AnalyticsManager extends app.analytics.AnalyticsManager {
}
