/*
 * Reacts to the GDT BannerView's load outcome by updating the shared flags and counters in
 * AdConstants, notifying ADManager.bannerAdListener and reporting through reportAdResult. A
 * failure spends one of REMAINING_RETRIES and, on alternate failures, starts the type-2 entry of
 * bannerAdList through initBannerAdInfo. Success resets that state, so the timeout tasks stand
 * down.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.comm.util.AdError;

class GDTBannerListener extends AbstractBannerADListener {
    final GDTBannerLoadTask loadTask;

    GDTBannerListener(GDTBannerLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.e(String.format("GDTBannerAD onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(), error.getErrorMsg()));

        // A failure with no retries left tells the listener and reports.
        if (AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.REMAINING_RETRIES--;
            // interstitialReady alternates between failures. With the flag true, the failure falls
            // back and clears it; with it false, the failure calls onNoAD and sets it again.
            // Example, starting from 3 retries with the flag true: the first failure leaves 2 and
            // starts type 2, and the next leaves 1 and calls onNoAD.
            if (AdConstants.interstitialReady) {
                AdConstants.bannerPending = false;
                AdConstants.interstitialReady = false;
                loadTask.adManager.initBannerAdInfo(loadTask.adManager.findAdInfoByType(loadTask.adManager.bannerAdList, 2));
            } else {
                AdConstants.interstitialReady = true;
                AdConstants.bannerPending = true;
                loadTask.adManager.bannerAdListener.onNoAD(error.getErrorMsg());
            }
        } else {
            loadTask.adManager.bannerAdListener.onNoAD(error.getErrorMsg());
        }

        loadTask.adManager.reportAdResult(0, AdConstants.bannerChannelId, AdConstants.bannerSdkType + "", "GDT横幅广告加载失败：" + error.getErrorMsg());

    }

    @Override
    public void onADReceiv() {
        Logger.d("GDTBannerAD ONBannerReceive");
        // Success clears bannerPending so a pending timeout task does nothing, and resets retries to
        // 3.
        AdConstants.bannerPending = false;
        AdConstants.bannerCount++;
        AdConstants.feedSuccessCount++;
        AdConstants.interstitialReady = true;
        AdConstants.REMAINING_RETRIES = 3;
        loadTask.adManager.bannerAdListener.onBannerAdLoad();

        loadTask.adManager.reportAdResult(1, AdConstants.bannerChannelId, AdConstants.bannerSdkType + "", "GDT横幅广告加载成功");
    }

}
