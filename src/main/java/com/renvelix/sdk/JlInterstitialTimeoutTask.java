package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

/**
 * JL timeout check. With jlInterstitialPending still set and retries left, it reports a timeout and
 * advances to the next type-3 interstitial.
 */
class JlInterstitialTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfoData adConfig;

    JlInterstitialTimeoutTask(ADManager outer, AdInfoData config) {
        this.manager = outer;
        this.adConfig = config;
    }

    @Override
    public void run() {
        // REMAINING_RETRIES is only read here and never lowered.
        Logger.d("Timer--JL-isIADTimeOut:" + AdConstants.jlInterstitialPending + ",   mAdCount:" + AdConstants.REMAINING_RETRIES);
        // The flag is set from the load's start until the ad is ready, so a pending or failed load
        // is reported and loaded again; a timeout after retries are gone does nothing.
        if (AdConstants.jlInterstitialPending && AdConstants.REMAINING_RETRIES > 0) {
            //超过超时时间
            AdConstants.jlInterstitialPending = true;
            // The report carries the channel and sdk type of the entry that timed out.
            manager.reportAdResult(0, adConfig.getChannelId(), adConfig.getSdkType() + "", "JL插屏广告加载超时");
            // The next try is the type-3 entry that findAdInfoByType returns from the interstitial
            // list.
            manager.dispatchInterstitialAd(manager.findAdInfoByType(manager.interstitialAdList, 3));
        }
    }
}
