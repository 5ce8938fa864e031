package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

/**
 * Timer task for the GDT interstitial. When the failed flag is still set and retries remain, it
 * reports a timeout and moves to the next type-2 ad.
 */
class GdtInterstitialTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfoData adConfig;

    GdtInterstitialTimeoutTask(ADManager outer, AdInfoData config) {
        this.manager = outer;
        this.adConfig = config;
    }

    @Override
    public void run() {
        // REMAINING_RETRIES is only read here and never lowered.
        Logger.d("Timer--GDT-isIADTimeOut:" + AdConstants.interstitialFailed + ",   mAdCount:" + AdConstants.REMAINING_RETRIES);
        // The failure flag is set from the load's start until an ad arrives; with a positive retry
        // count as well, a pending or failed load is reported and loaded again.
        if (AdConstants.interstitialFailed && AdConstants.REMAINING_RETRIES > 0) {
            //超过超时时间
            AdConstants.interstitialFailed = true;
            // The report names the channel and sdk type of the entry this timer was started for.
            manager.reportAdResult(0, adConfig.getChannelId(), adConfig.getSdkType() + "", "GDT插屏广告加载超时");
            // Which type-2 entry is tried next depends only on findAdInfoByType over the
            // interstitial list.
            manager.dispatchInterstitialAd(manager.findAdInfoByType(manager.interstitialAdList, 2));
        }
    }
}
