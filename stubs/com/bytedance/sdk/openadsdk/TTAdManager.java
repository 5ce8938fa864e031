// Plain stand-in for the TT (Pangle/ByteDance open ad) SDK, used because the real SDK is not
// available from a registry. It only has the members the app calls or implements.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Holds the app's settings and creates the loaders.
 */
public class TTAdManager {
    static final String TAG = "TTAdSdk";

    String appId;
    String name;
    int titleBarTheme;
    boolean allowShowNotify;
    boolean allowLandingPageShowWhenScreenLock;
    int[] directDownloadNetworkTypes = new int[0];
    boolean debug;

    TTAdManager() {
    }

    public TTAdManager setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TTAdManager setName(String name) {
        this.name = name;
        return this;
    }

    public TTAdManager setTitleBarTheme(int theme) {
        this.titleBarTheme = theme;
        return this;
    }

    public TTAdManager setAllowShowNotifiFromSDK(boolean allow) {
        this.allowShowNotify = allow;
        return this;
    }

    public TTAdManager setAllowLandingPageShowWhenScreenLock(boolean allow) {
        this.allowLandingPageShowWhenScreenLock = allow;
        return this;
    }

    public TTAdManager setDirectDownloadNetworkType(int... types) {
        this.directDownloadNetworkTypes = types;
        return this;
    }

    /** Turns on the stand-in's log of each request and answer. */
    public TTAdManager openDebugMode() {
        this.debug = true;
        return this;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(this, context);
    }

    void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
