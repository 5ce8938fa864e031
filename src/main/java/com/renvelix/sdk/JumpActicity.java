/*
 * Opens the intent's "url" extra in a full-screen WebView with no title bar, or the "image" extra
 * when "url" is absent. Page navigation and downloads are handled by JumpWebViewClient and
 * DownloadStartListener, and both receive this activity.
 */
package com.renvelix.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * 用WebView打开广告链接
 */
public class JumpActicity extends Activity {
    private WebView webView;
    // 广告数据

    private String url;
    boolean downloadStarted = false;
    String downloadCookie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*
         * 设置没有title
         */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String image = getIntent().getStringExtra("image");
        webView = new WebView(this);
        if (url == null) {
            this.url = image;
        } else {
            this.url = url;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // The cache, history, form data and SSL choices are cleared before loading and again in
        // onDestroy, so state from one opened link does not carry over to the next.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.clearSslPreferences();
        //让WebView能够加载图片
        webView.getSettings().setBlockNetworkImage(false);
        webView.setWebViewClient(new JumpWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.loadUrl(this.url);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(webView, param);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.clearSslPreferences();
        // destroy comes last because the WebView must not be used after it.
        webView.destroy();
    }
}
