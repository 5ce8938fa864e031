/*
 * Creates a TTAdNative from the holder's manager, which is set up with bannerAppId on first use.
 * It then requests a banner for bannerPosId at a 600 by 257 image size and sends the result to
 * TTBannerLoadListener.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.model.AdConstants;

class TTBannerLoadTask implements Runnable {
    final ADManager adManager;

    TTBannerLoadTask(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.showToastIfLog("头条广告");

        adManager.bannerContainer.removeAllViews();
        // Stored on ADManager.ttAdNative, replacing any earlier instance.
        adManager.ttAdNative = TTAdManagerHolder.getAdManager(ADManager.activity, AdConstants.bannerAppId).createAdNative(ADManager.activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConstants.bannerPosId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .build();

        adManager.ttAdNative.loadBannerAd(adSlot, new TTBannerLoadListener(TTBannerLoadTask.this));

    }
}
