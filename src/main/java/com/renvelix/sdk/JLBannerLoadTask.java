/*
 * Replaces bannerContainer's content with a new JL AdView for bannerPosId, attaching a
 * JLBannerListener before the view is added.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.uniplay.adsdk.AdView;

class JLBannerLoadTask implements Runnable {
    final ADManager adManager;

    JLBannerLoadTask(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        // Changing bannerContainer's children requires run() to execute on the Android UI thread.
        adManager.bannerContainer.removeAllViews();
        AdView mAdView = new AdView(ADManager.activity,
                6, AdConstants.bannerPosId);
        mAdView.setAdListener(new JLBannerListener(this));
        adManager.bannerContainer.addView(mAdView);
    }
}
