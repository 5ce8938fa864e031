/*
 * Clears the splash container and creates a JL SplashAdView in it with the position id from
 * AdConstants; the view's callbacks go to a new JlSplashListener.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;

import com.uniplay.adsdk.SplashAdView;

class JlSplashLoadTask implements Runnable {
    final ADManager manager;
    JlSplashLoadTask(ADManager mgr) { this.manager = mgr; }
    @Override
    public void run() {
        manager.splashContainer.removeAllViews();
        new SplashAdView(ADManager.activity,
                manager.splashContainer, AdConstants.splashPosId, new JlSplashListener(this));
    }
}
