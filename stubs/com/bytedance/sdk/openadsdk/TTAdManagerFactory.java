// Plain stand-in for the TT (Pangle/ByteDance open ad) SDK, used because the real SDK is not
// available from a registry. It only has the members the app calls or implements.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Hands out the one TTAdManager of the process.
 */
public class TTAdManagerFactory {
    private static TTAdManager manager;

    public static synchronized TTAdManager getInstance(Context context) {
        if (manager == null) {
            manager = new TTAdManager();
        }
        return manager;
    }
}
