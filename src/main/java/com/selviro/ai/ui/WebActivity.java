/*
 * Shows a web page under a title bar. initViews sets the WebView's clients, settings, key handler
 * and long-click handler. initData takes the "title" and "url" extras from the launching intent,
 * shows the title, and loads the page. bindListeners wires the back button.
 */
package com.selviro.ai.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.WebBinding;
import app.devices.LongClickHandler;
import app.dialog2.CommonDialog;
import app.dialog2.PermissionDialog;
import handlers.WebChromeHandler;
import app.ui.handlers.WebViewLinkClient;
import text.StringUtils;
import web.WebKeyListener;

import com.bumptech.glide.f_2;
import com.google.android.material.datepicker.s_2;
import com.belnovel.audio.R;
import com.selviro.ai.ui.base.BaseActivity;

public class WebActivity extends BaseActivity<WebBinding> {

    public static final int DEFAULT_MODE = 0;
    public String title;
    public final CommonDialog jsBridge = new CommonDialog();
    public final PermissionDialog backHandler = new PermissionDialog();

    @Override
    public final void initData() {
        final Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // The title is set only when the extra is non-empty, so a missing title leaves the
        // layout's own text in place.
        if (!StringUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        final String url = intent.getStringExtra("url");
        // Without a url nothing is loaded and the WebView stays blank.
        if (StringUtils.isEmpty(url)) {
            return;
        }

        binding.webView.loadUrl(url);
    }

    @Override
    public final void bindListeners() {
        binding.ivBack.setOnClickListener(new s_2(19, this));
    }

    @Override
    public final void initViews() {
        binding.webView.setWebChromeClient(new WebChromeHandler(this));
        binding.webView.setWebViewClient(new WebViewLinkClient(this));

        final WebSettings webSettings = binding.webView.getSettings();
        // Pages are always loaded from the network and never served from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Together these make pages honour their viewport meta tag, while pages without one are
        // zoomed out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Key events and long presses on the WebView are routed to handlers that keep this
        // activity.
        binding.webView.setOnKeyListener(new WebKeyListener(1, this));
        binding.webView.setOnLongClickListener(new LongClickHandler(2, this));
    }

    /**
     * Uses the same sequential lookup as other bindings, with id tracking the view being checked
     * so the exception names the first one missing. cl_title_bar must exist but is not stored in
     * the binding.
     */
    @Override
    public final WebBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.ai_activity_web, null, false);
        int id = R.id.cl_title_bar;
        if ((ConstraintLayout) f_2.q(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) f_2.q(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) f_2.q(view, R.id.tv_title);
                if (tvTitle != null) {
                    id = R.id.web_view;
                    WebView webView = (WebView) f_2.q(view, R.id.web_view);
                    if (webView != null) {
                        return new WebBinding((ConstraintLayout) view, ivBack, tvTitle, webView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
