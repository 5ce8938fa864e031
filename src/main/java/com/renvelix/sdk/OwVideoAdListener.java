/*
 * Handles the OW interstitial video callbacks and updates owVideoPending, which
 * InterstitialShower's video branch and OwVideoTimeoutTask read. onAdReady and onAdShow clear the
 * flag. onAdShow also restores the retries, increments counters and reports success. onSdkError
 * spends one retry, sets the flag again and notifies interactionAdListener. Unlike the image
 * listener, it holds manager and adConfig directly, so each instance reports with the config it
 * was built with.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import mobi.oneway.sdk.OWInterstitialAdListener;
import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdkError;

/**
 * Callbacks for the OW interstitial video. The owVideoPending flag marks it pending or failed and is
 * cleared on ready or show.
 */
class OwVideoAdListener implements OWInterstitialAdListener {
    final ADManager manager;
    final AdInfoData adConfig;

    OwVideoAdListener(ADManager outer, AdInfoData config) {
        this.manager = outer;
        this.adConfig = config;
    }

    @Override
    public void onAdReady() {
        Logger.d("OWInterstitialVideoAd onAdReady");
        AdConstants.owVideoPending = false;
    }

    @Override
    public void onAdShow(String placementId) {
        Logger.d("OWInterstitialVideoAd onAdShow:" + placementId);
        AdConstants.owVideoPending = false;
        // The shared count is restored to 3 after a successful show, so the next load starts with
        // full retries.
        AdConstants.REMAINING_RETRIES = 3;
        //插屏广告加载成功
        AdConstants.interstitialSuccessCount++;
        AdConstants.expressRequestCount++;
        manager.reportAdResult(1, adConfig.getChannelId(), adConfig.getSdkType() + "", "OW插屏视频广告加载成功");
    }

    @Override
    public void onAdClick(String placementId) {
        Logger.d("OWInterstitialVideoAd onAdClick:" + placementId);
    }

    @Override
    public void onAdClose(String placementId, OnewayAdCloseType closeType) {
        Logger.d("OWInterstitialVideoAd onAdClose:" + placementId + "," + closeType);
    }

    @Override
    public void onAdFinish(String placementId, OnewayAdCloseType closeType) {
        Logger.d("OWInterstitialVideoAd onAdFinish:" + placementId + "," + closeType);
    }

    @Override
    public void onSdkError(OnewaySdkError error, String placementId) {
        Logger.e("OWInterstitialVideoAd onSdkError:" + placementId + "," + error);
        // With retries at 0, an error is reported but changes no flag and does not reach
        // interactionAdListener.
        if (AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.REMAINING_RETRIES--;
            // Setting the flag again closes InterstitialShower's video branch until onAdReady
            // clears it.
            AdConstants.owVideoPending = true;
            if (manager.interactionAdListener != null) {
                manager.interactionAdListener.onError(-2, "OW插屏视频广告加载失败：" + error + ":" + placementId);
            }
        }
        manager.reportAdResult(0, adConfig.getChannelId(), adConfig.getSdkType() + "", "OW插屏视频广告加载失败:" + error + ":" + placementId);
    }
}
