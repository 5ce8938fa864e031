package com.renvelix.sdk;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of JumpActicity's ad page inside its WebView instead of handing them to a
 * browser.
 */
class JumpWebViewClient extends WebViewClient {
    final JumpActicity activity;

    JumpWebViewClient(JumpActicity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true marks the URL as handled; loadUrl then opens it in the same view.
        view.loadUrl(url);
        return true;
    }

    /**
     * Both overloads are kept because older API levels call only the String version.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
