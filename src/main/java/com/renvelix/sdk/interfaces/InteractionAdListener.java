package com.renvelix.sdk.interfaces;

/**
 * Interstitial callbacks: a load failure of the interstitial ADManager.showInterstitialAD shows.
 */
public interface InteractionAdListener {
    /**
     * The only callback, so a successful interstitial is not reported through it.
     */
    void onError(int code, String msg);
}
