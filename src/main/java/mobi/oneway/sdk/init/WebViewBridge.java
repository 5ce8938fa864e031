/*
 * Calls into the web app and waits for its answer. fetchAd and show each look up a static callback
 * by reflection and create a fresh ConditionVariable. They then ask WebAppHost to invoke the named
 * web view method with that callback, and block for up to CacheDirectory's timeout. The callback
 * opens the variable only for ResultCode.OK. The latches are shared static fields, so a second
 * concurrent call of the same kind replaces the first call's latch.
 */
package mobi.oneway.sdk.init;

import android.os.ConditionVariable;

import java.lang.reflect.Method;

import mobi.oneway.sdk.core.CacheDirectory;
import mobi.oneway.sdk.webapp.WebAppHost;
import mobi.oneway.sdk.common.bridge.ResultCode;

import org.json.JSONObject;

public class WebViewBridge {
    private static ConditionVariable fetchLatch;
    private static ConditionVariable showLatch;

    public static boolean fetchAd(String placementId) throws NoSuchMethodException {
        // The callback is found by name, so renaming b makes fetchAd throw NoSuchMethodException.
        Method method = WebViewBridge.class.getMethod("b", new Class[]{ResultCode.class});
        // Created before invokeMethod, so a callback that arrives at once still finds it.
        fetchLatch = new ConditionVariable();
        WebAppHost.getInstance().invokeMethod("webview", "fetchAd", method, placementId);
        return fetchLatch.block(CacheDirectory.getTimeout());
    }

    // Callback for fetchAd; looked up by name through reflection.
    public static void b(ResultCode code) {
        // Any result other than OK leaves the latch closed, so the caller waits out the full
        // timeout and gets false.
        if (fetchLatch != null && ResultCode.OK.equals(code)) {
            fetchLatch.open();
        }
    }

    public static boolean show(String placementId, JSONObject options, String trackingExtras, boolean playNativeEndCard) throws NoSuchMethodException {
        Method method = WebViewBridge.class.getMethod("a", new Class[]{ResultCode.class});
        showLatch = new ConditionVariable();
        // Arguments are passed in this order: placement, end-card flag boxed as a Boolean,
        // tracking extras, options.
        WebAppHost.getInstance().invokeMethod("webview", "show", method, placementId, Boolean.valueOf(playNativeEndCard), trackingExtras, options);
        return showLatch.block(CacheDirectory.getTimeout());
    }

    // Callback for show; looked up by name through reflection.
    public static void a(ResultCode code) {
        if (showLatch != null && ResultCode.OK.equals(code)) {
            showLatch.open();
        }
    }
}
