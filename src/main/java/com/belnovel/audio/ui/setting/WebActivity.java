/*
 * Shows a web page under a title bar. createBinding inflates the layout and checks that the title
 * bar and WebView exist. initView configures the WebView with JavaScript, DOM storage and file
 * access, while blocking file URLs from reaching other files or origins. initData reads the
 * "title" and "url" extras from the launching Intent and loads the page.
 */
package com.belnovel.audio.ui.setting;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.AnalyticsManager;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import app.ui.binding.WebTitleBinding;

import androidx.viewbinding.ViewBinding;

public class WebActivity extends BaseActivity<WebTitleBinding> {
    @Override
    public final void initData() {
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("title");
        // An empty or missing title extra leaves the title from the layout in place.
        if (!AnalyticsManager.isEmpty(stringExtra)) {
            ((WebTitleBinding) this.binding).titleBar.setTitle(stringExtra);
        }
        String stringExtra2 = intent.getStringExtra("url");
        // With no url extra, the WebView stays blank and nothing is loaded.
        if (AnalyticsManager.isEmpty(stringExtra2)) {
            return;
        }
        ((WebTitleBinding) this.binding).webView.loadUrl(stringExtra2);
    }

    @Override
    public final void bindListeners() {
    }

    @Override
    public final void initView() {
        ((WebTitleBinding) this.binding).webView.setWebChromeClient(new WebChromeClient());
        ((WebTitleBinding) this.binding).webView.setWebViewClient(new WebViewClient());
        ((WebTitleBinding) this.binding).webView.getSettings().setJavaScriptEnabled(true);
        ((WebTitleBinding) this.binding).webView.getSettings().setDomStorageEnabled(true);
        ((WebTitleBinding) this.binding).webView.getSettings().setAllowFileAccess(true);
        ((WebTitleBinding) this.binding).webView.getSettings().setAllowFileAccessFromFileURLs(false);
        ((WebTitleBinding) this.binding).webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_web, null, false);
        // Same pattern as elsewhere: the ID checked last before a null lookup is the one named in
        // the exception.
        int missingId = R.id.title_bar;
        TitleBarLayout titleBar = (TitleBarLayout) f_2.q(view, R.id.title_bar);
        if (titleBar != null) {
            missingId = R.id.web_view;
            WebView webView = (WebView) f_2.q(view, R.id.web_view);
            if (webView != null) {
                return new WebTitleBinding((ConstraintLayout) view, titleBar, webView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
