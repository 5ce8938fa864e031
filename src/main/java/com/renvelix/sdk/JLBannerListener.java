/*
 * Receives the JL AdView's callbacks through three methods named a. The Object overload counts a
 * shown banner as a success, the no-argument one only logs, and the String overload handles
 * failure. Both outcomes update the shared AdConstants flags. A failure falls back to the type-3
 * entry of bannerAdList.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.uniplay.adsdk.AdBannerListener;

class JLBannerListener implements AdBannerListener {
    final JLBannerLoadTask loadTask;

    JLBannerListener(JLBannerLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    // 成功显示广告时通知
    @Override
    public void a(Object view) {
        Logger.d("JLBannerAD onAdShow");
        AdConstants.bannerPending = false;
        // This listener bumps nativeRequestCount where the GDT listener bumps feedSuccessCount. It
        // also reports the success before notifying bannerAdListener.
        AdConstants.bannerCount++;
        AdConstants.nativeRequestCount++;
        AdConstants.interstitialReady = true;
        AdConstants.REMAINING_RETRIES = 3;
        loadTask.adManager.reportAdResult(1, AdConstants.bannerChannelId, AdConstants.bannerSdkType + "", "JL横幅广告加载成功");
        loadTask.adManager.bannerAdListener.onBannerAdLoad();
    }

    // 点击广告时通知
    @Override
    public void a() {
        Logger.d("JLBannerAD onAdClick");
    }

    // 广告请求失败时通知
    @Override
    public void a(String error) {
        Logger.e("JLBannerAD onAdError");

        if (AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.REMAINING_RETRIES--;
            if (AdConstants.interstitialReady) {
                AdConstants.bannerPending = false;
                AdConstants.interstitialReady = false;
                // Only the first of each pair of failures reaches this fallback. The next one,
                // with interstitialReady now false, goes to onNoAD.
                loadTask.adManager.initBannerAdInfo(loadTask.adManager.findAdInfoByType(loadTask.adManager.bannerAdList, 3));
            } else {
                AdConstants.bannerPending = true;
                AdConstants.interstitialReady = true;
                loadTask.adManager.bannerAdListener.onNoAD(error);
            }
        } else {
            loadTask.adManager.bannerAdListener.onNoAD(error);
        }

        loadTask.adManager.reportAdResult(0, AdConstants.bannerChannelId, AdConstants.bannerSdkType + "", "JL横幅广告加载失败：" + error);

    }
}
