package handlers;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selviro.ai.ui.WebActivity;

import app.util.StringUtils;

/**
 * The web page screen's browser events: without a title from the caller, the page's own title is
 * shown.
 */
public final class WebChromeHandler extends WebChromeClient {
    public final WebActivity activity;

    public WebChromeHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (StringUtils.isEmpty(activity.title) && activity.binding != null) {
            activity.binding.tvTitle.setText(title);
        }
    }
}
