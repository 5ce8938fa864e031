/*
 * Hands out the TTAdManager from TTAdManagerFactory and configures it once per process. Every call
 * fetches the factory instance, but only the first caller's appId is applied. isInitialized,
 * checked a second time inside the class lock, blocks any later setup.
 */
package com.renvelix.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;

/**
 * This class hold global TTAdManager, can help {@link TTAdManagerFactory} to get singleTon
 */
public class TTAdManagerHolder {

    private static boolean isInitialized = false;

    public static TTAdManager getAdManager(Context context, String appId) {
        TTAdManager adManager = TTAdManagerFactory.getInstance(context);
        if (!isInitialized) {
            synchronized (TTAdManagerHolder.class) {
                if (!isInitialized) {
                    initAdManager(adManager, context, appId);
                    // This is set even when initAdManager caught an exception, so a failed setup
                    // is never retried.
                    isInitialized = true;
                }
            }
        }
        return adManager;
    }

    private static void initAdManager(TTAdManager adManager, Context context, String appId) {
        try {
            // Applies fixed settings: the app name, title bar theme 1, notifications and
            // lock-screen landing pages allowed, and direct downloads on Wi-Fi and 3G.
            adManager.setAppId(appId)
                    .setName("APP")
                    .setTitleBarTheme(1)
                    .setAllowShowNotifiFromSDK(true)
                    .setAllowLandingPageShowWhenScreenLock(true)
                    .setDirectDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G);

            // Debug mode on the SDK follows Logger's debug switch (Logger.deBug), not its log switch.
            if (Logger.isDeBug()) {
                adManager.openDebugMode();
            }
        } catch (Exception e) {
            Logger.e("TTAdManagerHolder doInit Exception:" + e.toString());
        }
    }
}
