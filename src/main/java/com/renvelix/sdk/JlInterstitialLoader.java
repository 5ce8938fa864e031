/*
 * Creates a new JL InterstitialAd for the configured position and stores it on the manager, where
 * InterstitialShower null-checks it. It attaches a JlInterstitialListener whose callbacks report
 * through this task's manager and adConfig.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdInfoData;
import com.uniplay.adsdk.InterstitialAd;

class JlInterstitialLoader implements Runnable {
    final ADManager manager;
    final AdInfoData adConfig;

    JlInterstitialLoader(ADManager outer, AdInfoData config) {
        this.manager = outer;
        this.adConfig = config;
    }

    @Override
    public void run() {
        manager.uniplayInterstitialAd = new InterstitialAd(ADManager.activity, adConfig.getAdPosId());
        manager.uniplayInterstitialAd.a(new JlInterstitialListener(this));
        manager.uniplayInterstitialAd.c();
    }
}
