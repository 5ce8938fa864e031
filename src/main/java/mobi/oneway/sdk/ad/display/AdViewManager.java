/*
 * Holds process-wide state for ad display in static fields shared by every caller: a weakly
 * referenced container view, visible and ready flags, and a fixed timeout. reportError moves
 * failure handling onto the main thread and detaches the shared web view before the monitor hears
 * of the error.
 */
package mobi.oneway.sdk.ad.display;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.base.AdMonitor;
import mobi.oneway.sdk.webapp.WebAppHost;
import mobi.oneway.sdk.common.files.ActivityUtils;
import mobi.oneway.sdk.common.files.MainThreadUtils;

public class AdViewManager {
    private static long timeoutMs = 3500;
    /**
     * Held weakly so the container, and the activity behind it, can be collected; getView returns
     * null once that happens or before setView is called.
     */
    private static WeakReference view;
    private static boolean visible = false;
    /**
     * Volatile because it is written and read on different threads; SplashAdTask reads it during
     * its background load.
     */
    private static volatile boolean ready = false;

    public static void setVisible(boolean visible) {
        AdViewManager.visible = visible;
    }

    public static boolean isAttached() {
        return ActivityUtils.isViewAttached(getView());
    }

    public static void setReady(boolean ready) {
        AdViewManager.ready = ready;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setView(ViewGroup view) {
        AdViewManager.view = new WeakReference(view);
    }

    public static ViewGroup getView() {
        return view == null ? null : (ViewGroup) view.get();
    }

    public enum AdState {
        inited, loading, showing, closed
    }

    public static long getTimeoutMs() {
        return timeoutMs;
    }

    public static void reportError(final AdMonitor adMonitor, final OnewaySdkError err, final String message) {
        // The web view is a UI object, so its removal and the callback both run on the main
        // thread; detaching it first means no ad is left on screen when the monitor is told.
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebAppHost webAppHost = WebAppHost.getInstance();
                if (webAppHost != null) {
                    ActivityUtils.removeFromParent(webAppHost.getWebView());
                }
                adMonitor.onSdkError(err, message);
            }
        });
    }
}
