package mobi.oneway.sdk.ad.display;

import mobi.oneway.sdk.common.webview.OWebView;

/**
 * Keeps AdViewManager told whether the splash web view is on screen.
 */
public class SplashViewListener implements OWebView.ViewListener {
    @Override
    public void onVisibilityChanged(boolean visible) {
        // Every visibility change is passed on, so AdViewManager follows the web view's state.
        AdViewManager.setVisible(visible);
    }
}
