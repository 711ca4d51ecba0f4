/*
 * Holds the web page screen's root, back image, title label and WebView, all passed in by the
 * caller. It adds no aliases, so each view has only its id-based name.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the web page screen (ai_activity_web).
 */
public final class WebBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final WebView webView;

    public WebBinding(ConstraintLayout root, ImageView ivBack, TextView tvTitle, WebView webView) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
