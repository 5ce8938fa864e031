package mobi.oneway.sdk.webapp;

import android.annotation.SuppressLint;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.base.AdMonitor;
import mobi.oneway.sdk.common.constants.AdType;
import mobi.oneway.sdk.common.e.e;
import mobi.oneway.sdk.common.files.MainThreadUtils;
import mobi.oneway.sdk.common.webview.OWebView;
import mobi.oneway.sdk.core.AppContext;
import mobi.oneway.sdk.core.CacheDirectory;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.core.SdkConfig;

/**
 * Plain stand-in for OneWay's h5 web app and its ad server (OneWay's ad service boundary). The web
 * app runs in a WebView, which runs no JavaScript here, so this class does what the app would:
 * once loaded it gives each ad type a placement of the app key and marks the SDK initialized; it
 * makes an initialized type's placement READY; it answers "show" and "fetchAd" and plays the ad's
 * callbacks on the main thread. It talks to the SDK through the bridge class, as the app would.
 */
public class WebAppHost {

    private static final String BRIDGE_NAME = "webviewbridge";
    private static volatile WebAppHost instance;

    private final OWebView webView;
    private final e bridge = new e();
    private final Map<String, Method> callbacks = new ConcurrentHashMap<String, Method>();
    private final AtomicInteger nextCallbackId = new AtomicInteger();

    private WebAppHost(OWebView webView) {
        this.webView = webView;
    }

    /**
     * Creates the web view on the main thread and loads the cached web app into it.
     */
    public static void create(SdkConfig config) {
        MainThreadUtils.runOnMainThread(new Runnable() {
            @SuppressLint("JavascriptInterface")
            @Override
            public void run() {
                WebAppHost host = new WebAppHost(new OWebView(AppContext.getAppContext()));
                host.webView.getSettings().setJavaScriptEnabled(true);
                host.webView.addJavascriptInterface(host.bridge, BRIDGE_NAME);
                host.webView.loadUrl("file://" + CacheDirectory.getWebAppPath());
                instance = host;
                host.onWebAppLoaded();
            }
        });
    }

    public static WebAppHost getInstance() {
        return instance;
    }

    public OWebView getWebView() {
        return webView;
    }

    /**
     * Hands the web app a request; callback, if any, gets the web app's ResultCode.
     */
    public void invokeMethod(String className, String methodName, Method callback, Object... params) {
        String callbackId = null;
        if (callback != null) {
            callbackId = String.valueOf(nextCallbackId.incrementAndGet());
            callbacks.put(callbackId, callback);
        }
        if ("init".equals(methodName)) {
            AdType adType = AdType.valueOf((String) params[0]);
            String placementId = PlacementRegistry.getPlacementId(adType);
            call("mobi.oneway.sdk.core.PlacementRegistry", "setPlacementState", placementId, "READY");
            final AdMonitor monitor = PlacementRegistry.getMonitor(adType);
            if (monitor != null) {
                MainThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        monitor.onAdReady();
                    }
                });
            }
            answer(callbackId, "OK");
        } else if ("show".equals(methodName) || "fetchAd".equals(methodName)) {
            final String placementId = (String) params[0];
            final AdMonitor monitor = PlacementRegistry.getMonitorByPlacement(placementId);
            if (monitor == null) {
                answer(callbackId, "ERROR");
                return;
            }
            answer(callbackId, "OK");
            final boolean video = "show".equals(methodName);
            MainThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    monitor.onAdShow(placementId);
                    monitor.onAdFinish(placementId, OnewayAdCloseType.COMPLETED);
                    if (video) {
                        monitor.onAdClose(placementId, OnewayAdCloseType.COMPLETED);
                    }
                }
            });
        } else {
            answer(callbackId, "ERROR");
        }
    }

    /**
     * Used by the bridge: the callback waiting for callbackId, removed from the waiting ones.
     */
    public Method takeCallback(String callbackId) {
        return callbacks.remove(callbackId);
    }

    private void onWebAppLoaded() {
        for (AdType adType : AdType.values()) {
            if (adType != AdType.unknown) {
                call("mobi.oneway.sdk.core.PlacementRegistry", "setPlacementId", adType.getValue(),
                        AppContext.getAppKey() + "_" + adType.name());
            }
        }
        call("mobi.oneway.sdk.init.InitState", "markInitialized");
    }

    private void call(String className, String methodName, Object... args) {
        JSONArray invocation = new JSONArray().put(className).put(methodName).put(new JSONArray());
        for (Object arg : args) {
            invocation.optJSONArray(2).put(arg);
        }
        bridge.handleInvocation(new JSONArray().put(invocation).toString());
    }

    private void answer(String callbackId, String status) {
        if (callbackId != null) {
            bridge.handleCallback(callbackId, status, "");
        }
    }
}
