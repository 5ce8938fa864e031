/*
 * Handles the OW image interstitial callbacks and updates the AdConstants flags that
 * InterstitialShower and OwImageTimeoutTask read. onAdReady and onAdShow clear owImagePending.
 * onAdShow also marks interstitialReady, restores the retries, increments counters and reports
 * success. onSdkError spends a retry, marks the ad pending and notifies interactionAdListener.
 * Close and finish only log. OwImageAdLoader registers a listener only on its first run, so later
 * reports still use that first loader's adConfig.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;

import mobi.oneway.sdk.OWInterstitialImageAdListener;
import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdkError;

/**
 * Callbacks for the OW image interstitial. The owImagePending flag means "pending or failed" here and
 * is cleared on ready or show.
 */
class OwImageAdListener implements OWInterstitialImageAdListener {
    final OwImageAdLoader parentTask;

    OwImageAdListener(OwImageAdLoader outer) {
        this.parentTask = outer;
    }

    @Override
    public void onAdReady() {
        Logger.d("OWInterstitialImageAd onAdReady");
        AdConstants.owImagePending = false;
    }

    @Override  //展示时候成功的回调
    public void onAdShow(String placementId) {
        Logger.d("OWInterstitialImageAd onAdShow:" + placementId);
        AdConstants.interstitialReady = true;
        AdConstants.owImagePending = false;
        // The shared retry count is reset to 3 so that later loads of any network start with full
        // retries.
        AdConstants.REMAINING_RETRIES = 3;
        //插屏广告加载成功
        AdConstants.interstitialSuccessCount++;
        AdConstants.closeCount++;
        parentTask.manager.reportAdResult(1, parentTask.adConfig.getChannelId(), parentTask.adConfig.getSdkType() + "", "OW插屏广告加载成功");
    }

    @Override
    public void onAdClick(String placementId) {
        Logger.d("OWInterstitialImageAd onAdClick：" + placementId);
    }

    @Override
    public void onAdClose(String placementId, OnewayAdCloseType closeType) {
        Logger.d("OWInterstitialImageAd onAdClose:" + closeType + ":" + placementId);
    }

    @Override
    public void onAdFinish(String placementId, OnewayAdCloseType closeType) {
        Logger.d("OWInterstitialImageAd onAdFinish:" + closeType + ":" + placementId);
    }

    @Override
    public void onSdkError(OnewaySdkError error, String placementId) {
        Logger.e("OWInterstitialImageAd onSdkError:" + error + ":" + placementId);
        // Once retries reach 0, an error is still reported but leaves the flags and
        // interactionAdListener alone.
        if (AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.REMAINING_RETRIES--;
            // The pending flag keeps InterstitialShower's OW image branch closed and lets
            // OwImageTimeoutTask report.
            AdConstants.owImagePending = true;
            if (parentTask.manager.interactionAdListener != null) {
                parentTask.manager.interactionAdListener.onError(-2, "OW插屏广告加载失败：" + error + ":" + placementId);
            }
        }
        parentTask.manager.reportAdResult(0, parentTask.adConfig.getChannelId(), parentTask.adConfig.getSdkType() + "", "OW插屏广告加载失败：" + error + ":" + placementId);
    }
}
