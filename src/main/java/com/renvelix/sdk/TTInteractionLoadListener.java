/*
 * Handles a TT interstitial request made by TTInteractionLoadTask. A loaded ad is stored on
 * ADManager.ttInteractionAd with an interaction listener, plus a download listener for
 * download-type ads, but it is not shown here. Reports use the channel and SDK type from the
 * task's adSlotConfig.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.renvelix.sdk.model.AdConstants;

/**
 * 广告请求回调
 */
class TTInteractionLoadListener implements TTAdNative.InteractionAdListener {
    final TTInteractionLoadTask loadTask;

    TTInteractionLoadListener(TTInteractionLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onError(int code, String message) {
        Logger.e("tt iad onError:" + message);
        // An error spends a retry, marks interstitialTimedOut and interstitialReady, and reaches
        // interactionAdListener only while retries remain. At zero, the error is only reported.
        if (AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.REMAINING_RETRIES--;
            AdConstants.interstitialTimedOut = true;
            AdConstants.interstitialReady = true;
            if (loadTask.adManager.interactionAdListener != null) {
                loadTask.adManager.interactionAdListener.onError(code, message);
            }
        }
        loadTask.adManager.reportAdResult(0, loadTask.adSlotConfig.getChannelId(), loadTask.adSlotConfig.getSdkType() + "", "TT插屏广告加载失败：" + message);
    }

    @Override
    public void onInteractionAdLoad(final TTInteractionAd ad) {
        Logger.d("TT iad onInteractionAdLoad");
        AdConstants.interstitialTimedOut = false;
        AdConstants.interstitialReady = true;
        // Success clears interstitialTimedOut and restores REMAINING_RETRIES to 3, the same
        // counter the banner listeners use.
        AdConstants.REMAINING_RETRIES = 3;
        AdConstants.interstitialSuccessCount++;
        AdConstants.nativeSuccessCount++;
        loadTask.adManager.ttInteractionAd = ad;
        loadTask.adManager.reportAdResult(1, loadTask.adSlotConfig.getChannelId(), loadTask.adSlotConfig.getSdkType() + "", "TT插屏广告加载成功");
        ad.setAdInteractionListener(new TTInteractionInteractionListener(TTInteractionLoadListener.this));
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(new AppDownloadLogger(TTInteractionLoadListener.this));
        }
    }
}
