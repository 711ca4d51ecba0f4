/*
 * Bundles a title bar and a WebView with their enclosing ConstraintLayout, giving typed access to
 * both and returning the layout as the binding's root view.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnovel.audio.view.TitleBarLayout;

import androidx.viewbinding.ViewBinding;

public final class WebTitleBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TitleBarLayout titleBar;

    public final WebView webView;

    /**
     * Only stores the given views; the caller creates and looks them up, and getRoot returns the
     * layout passed first.
     */
    public WebTitleBinding(ConstraintLayout constraintLayout, TitleBarLayout titleBarLayout, WebView webView) {
        this.root = constraintLayout;
        this.titleBar = titleBarLayout;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
