package web;

import android.view.KeyEvent;
import android.view.View;

import com.selviro.ai.ui.WebActivity;

/**
 * Kind 1: the back key on the web page screen goes back in the page's history while there is
 * any; only then does it reach the screen.
 */
public final class WebKeyListener implements View.OnKeyListener {
    public final int kind;
    public final WebActivity activity;

    public WebKeyListener(int kind, WebActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && activity.binding.webView.canGoBack()) {
            activity.binding.webView.goBack();
            return true;
        }
        return false;
    }
}
