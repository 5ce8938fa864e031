package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

/**
 * LM timeout. While lmInterstitialPending is still set and retries remain, it reports and moves to the next
 * type-4 entry as an interstitial.
 */
class LamInterstitialTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfoData adConfig;

    LamInterstitialTimeoutTask(ADManager outer, AdInfoData config) {
        this.manager = outer;
        this.adConfig = config;
    }

    @Override
    public void run() {
        Logger.d("Timer--LM-isLMIVADTimeOut:" + AdConstants.lmInterstitialPending + ", mAdCount=" + AdConstants.REMAINING_RETRIES);
        // Does nothing once a ready callback has cleared the flag or no retries remain.
        // REMAINING_RETRIES is never lowered here.
        if (AdConstants.lmInterstitialPending && AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.lmInterstitialPending = true;
            // The report uses the channel and sdk type of the entry this timer watched.
            manager.reportAdResult(0, adConfig.getChannelId(), adConfig.getSdkType() + "", "LM插屏视频广告加载超时");

            // The type-4 entry of the interstitial list is loaded again as an interstitial.
            manager.dispatchInterstitialAd(manager.findAdInfoByType(manager.interstitialAdList, 4));
        }
    }
}
