/*
 * Starts WebActivity with a title and a URL as extras. The two policy helpers pass a fixed address
 * and a title read from string resources.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.WebActivity;

/**
 * Opens the policy pages and other web pages in WebActivity ("title" and "url" extras).
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openPrivacyPolicy(Context context) {
        // The title comes from the app's resources and so follows the device language, while the
        // page's lang parameter stays the same.
        openWebPage(context, context.getString(R.string.privacy_policy),
                "http://app.vendor.example/index.php/home/web/privacy?lang=zh");
    }

    public static void openUserAgreement(Context context) {
        openWebPage(context, context.getString(R.string.user_agreement),
                "http://app.vendor.example/index.php/home/web/serviceAgree?lang=zh");
    }
}
