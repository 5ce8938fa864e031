/*
 * Handles the GDT interstitial's callbacks for one GdtInterstitialLoadTask and reaches its
 * ADManager through loadTask.manager. Each result updates the shared retry budget and the ready
 * and failed flags in AdConstants. A received ad is reported with result 1 and a no-ad with result
 * 0. Closing the ad passes the type-2 interstitial entry to dispatchInterstitialAd.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

class GdtInterstitialListener extends AbstractInterstitialADListener {
    final GdtInterstitialLoadTask loadTask;

    GdtInterstitialListener(GdtInterstitialLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onADClosed() {
        super.onADClosed();
        Logger.d("GDTInterstitialAD onADClosed");
        loadTask.manager.dispatchInterstitialAd(loadTask.manager.findAdInfoByType(loadTask.manager.interstitialAdList, 2));
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.e(String.format(Locale.CHINA, "GDTInterstitialAD onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg()));
        // The retry budget controls whether interactionAdListener is notified. Starting from 3,
        // three no-ads in a row notify it and bring the budget to 0, and a fourth no-ad is only
        // reported.
        if (AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.REMAINING_RETRIES--;
            AdConstants.interstitialFailed = true;
            AdConstants.interstitialReady = true;
            if (loadTask.manager.interactionAdListener != null) {
                loadTask.manager.interactionAdListener.onError(error.getErrorCode(), error.getErrorMsg());
            }
        }
        loadTask.manager.reportAdResult(0, loadTask.adInfo.getChannelId(), "" + loadTask.adInfo.getSdkType(),
                "GDT插屏广告加载失败：" + error.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        Logger.d("GDTInterstitialAD onADReceive");
        AdConstants.interstitialReady = true;
        AdConstants.interstitialFailed = false;
        // A received ad restores the full budget, so later failures are counted from the start
        // again.
        AdConstants.REMAINING_RETRIES = AdConstants.MAX_RETRY_COUNT;
        AdConstants.interstitialSuccessCount++;
        AdConstants.interstitialReceiveCount++;
        loadTask.manager.reportAdResult(1, loadTask.adInfo.getChannelId(), "" + loadTask.adInfo.getSdkType(),
                "GDT插屏广告加载成功");
    }
}
