package common;

import android.content.Context;

/**
 * The app's shared helpers ({@link app.analytics.AnalyticsManager}) under the name some AI
 * handlers use, with the current language under their name for it.
 */
public class AppUtils extends app.analytics.AnalyticsManager {

    public static String getLanguage(Context context) {
        return currentLanguage(context);
    }
}
