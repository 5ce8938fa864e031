/*
 * Shows a splash ad by wrapping the caller's listener in an AdMonitor. That monitor is registered
 * as the splash type's monitor and also handed to a SplashAdTask, which InitState runs
 * asynchronously. The monitor forwards show, click, finish and SDK errors to the listener.
 * onAdReady and onAdClose are not forwarded.
 */
package mobi.oneway.sdk;

import android.view.ViewGroup;

import mobi.oneway.sdk.ad.display.SplashAdTask;
import mobi.oneway.sdk.base.AdMonitor;
import mobi.oneway.sdk.common.constants.AdType;
import mobi.oneway.sdk.core.CacheDirectory;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.init.InitState;

public class OWSplashAd {
    /**
     * Shows a splash ad in the container; timeoutMs bounds the wait for the ad service's answer.
     */
    public static void show(ViewGroup container, final OWSplashAdListener listener, long timeoutMs) {
        AdMonitor monitor = new AdMonitor() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow(String placementId) {
                listener.onAdShow();
            }

            @Override
            public void onAdClick(String placementId) {
                listener.onAdClick();
            }

            @Override
            public void onAdClose(String placementId, OnewayAdCloseType closeType) {
            }

            @Override
            public void onAdFinish(String placementId, OnewayAdCloseType closeType) {
                listener.onAdFinish();
            }

            @Override
            public void onSdkError(OnewaySdkError error, String message) {
                listener.onAdError(error, message);
            }
        };
        // Registering replaces any splash monitor from an earlier show call.
        PlacementRegistry.setMonitor(AdType.splash, monitor);
        // The timeout is narrowed to int and set statically on CacheDirectory rather than passed
        // to the task.
        CacheDirectory.setTimeout((int) timeoutMs);
        InitState.runAsync(new SplashAdTask(monitor, container));
    }
}
