package com.renvelix.sdk;

import com.renvelix.sdk.model.AdInfoData;

/**
 * Runnable that builds the GDT interstitial through the manager and starts loading it.
 */
class GdtInterstitialLoadTask implements Runnable {
    final ADManager manager;
    final AdInfoData adInfo;

    /**
     * The listener gets this task, so manager and adInfo stay reachable from its callbacks.
     */
    GdtInterstitialLoadTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // The listener is attached before loadAD on the next line so no early callback is missed.
        // createGdtInterstitial must store the ad in manager.gdtInterstitialAd.
        manager.createGdtInterstitial(ADManager.activity, adInfo).setADListener(new GdtInterstitialListener(this));
        // Relies on the field, not the returned object, so both must be the same ad.
        manager.gdtInterstitialAd.loadAD();
    }
}
