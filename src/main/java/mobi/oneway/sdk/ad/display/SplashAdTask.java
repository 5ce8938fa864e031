/*
 * Loads a splash ad in the background. It waits for SDK initialization and then, unless an ad is
 * already marked ready, posts the shared web view into the caller's container and asks the web
 * bridge to fetch the splash placement. A missing placement, a failed fetch or a thrown exception
 * each end in AdViewManager.reportError on the monitor given at construction.
 */
package mobi.oneway.sdk.ad.display;

import android.text.TextUtils;
import android.view.ViewGroup;

import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.init.InitState;
import mobi.oneway.sdk.init.WebViewBridge;
import mobi.oneway.sdk.base.AdMonitor;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.webapp.WebAppHost;
import mobi.oneway.sdk.common.constants.AdType;
import mobi.oneway.sdk.common.files.ActivityUtils;
import mobi.oneway.sdk.common.files.Logger;
import mobi.oneway.sdk.common.files.MainThreadUtils;
import mobi.oneway.sdk.common.task.BackgroundTask;
import mobi.oneway.sdk.common.webview.OWebView;

public class SplashAdTask extends BackgroundTask {
    final ViewGroup container;
    private final AdMonitor adMonitor;

    public SplashAdTask(AdMonitor adMonitor, ViewGroup container) {
        this.adMonitor = adMonitor;
        this.container = container;
    }

    @Override
    protected void load() throws InterruptedException, NoSuchMethodException {
        // Blocks this background thread until initialization completes, which is why load declares
        // InterruptedException.
        InitState.awaitInitialization();
        if (!AdViewManager.isReady()) {
            // Move the shared web view into the splash container
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    OWebView webView = WebAppHost.getInstance().getWebView();
                    ActivityUtils.removeFromParent(webView);
                    // -1 is MATCH_PARENT for both width and height, so the web view fills the
                    // container.
                    container.addView(webView, -1, -1);
                    // Recording the container here is what lets AdViewManager.isAttached check it
                    // later.
                    AdViewManager.setView(container);
                    webView.setViewListener(new SplashViewListener());
                }
            });

            // getPlacementId returns an empty string, never null, when no splash id is registered,
            // and the isEmpty check below catches that case.
            String placementId = PlacementRegistry.getPlacementId(AdType.splash);
            if (TextUtils.isEmpty(placementId)) {
                AdViewManager.reportError(adMonitor, OnewaySdkError.NOT_INITIALIZED, "No placement found for AdType: splash.");
            } else if (!WebViewBridge.fetchAd(placementId)) {
                AdViewManager.reportError(adMonitor, OnewaySdkError.SHOW_ERROR, "Show splash ad timeout.");
            }
        }
    }

    @Override
    protected void onLoadError(Throwable throwable) {
        Logger.logError("Exception to show splash ad.", throwable);
        // getMessage can be null, and in that case the monitor receives a null message.
        AdViewManager.reportError(adMonitor, OnewaySdkError.SHOW_ERROR, throwable.getMessage());
    }
}
