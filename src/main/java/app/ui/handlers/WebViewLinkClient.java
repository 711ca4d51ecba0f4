/*
 * Decides how the web screen handles links. URLs whose scheme contains "http", such as http and
 * https, load inside the WebView, and any other scheme is handed to the system with an ACTION_VIEW
 * intent.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selviro.ai.ui.WebActivity;

public final class WebViewLinkClient extends WebViewClient {
    public final WebActivity activity;

    public WebViewLinkClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if (scheme != null && scheme.contains("http")) {
            // Returning the superclass result lets the WebView load the page itself.
            return super.shouldOverrideUrlLoading(view, request);
        }
        // If starting the activity throws, for example when no app can open the link, the stack
        // trace is printed and the link still counts as handled.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true keeps the WebView from trying to load a non-http scheme.
        return true;
    }
}
