/*
 * Builds a fresh GDT BannerView from bannerAppId and bannerPosId, wires it to a GDTBannerListener,
 * makes it the only child of bannerContainer and starts its load.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

class GDTBannerLoadTask implements Runnable {
    final ADManager adManager;

    GDTBannerLoadTask(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.showToastIfLog("广点通广告");

        adManager.bannerContainer.removeAllViews();

        BannerView banner = new BannerView(ADManager.activity, ADSize.BANNER, AdConstants.bannerAppId, AdConstants.bannerPosId);
         banner.setRefresh(30);
        // The listener is attached before loadAD, so no load result can arrive without it.
        banner.setADListener(new GDTBannerListener(this));
        adManager.bannerContainer.removeAllViews();
        adManager.bannerContainer.addView(banner);
        banner.loadAD();

    }
}
