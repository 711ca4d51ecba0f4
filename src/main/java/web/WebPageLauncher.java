package web;

import android.content.Context;

import app.util.AppUtils;

/**
 * Opens a web page in the app's web screen.
 */
public final class WebPageLauncher {

    private WebPageLauncher() {
    }

    public static void open(Context context, String title, String url) {
        AppUtils.openWebPage(context, title, url);
    }
}
