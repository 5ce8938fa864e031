/*
 * Events of a splash ad: shown, clicked, skipped, dismissed, or an error with a code and message.
 */
package com.renvelix.sdk.interfaces;

/**
 * Splash callbacks of ADManager.showSplashAD.
 */
public interface SplashAdListener {
    void onError(int code, String message);

    void onAdSkip();

    void onAdShow();

    void onAdClicked();

    void onADDismissed();
}
