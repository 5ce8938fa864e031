package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

/**
 * Timer callback that checks whether the TT interstitial load timed out. If so, it reports and
 * loads the TT interstitial again.
 */
class TTInteractionTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfoData adInfo;

    TTInteractionTimeoutTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // REMAINING_RETRIES is only read here, not lowered.
        Logger.d("TTInterstitialAD Timer--TT-isIADTimeOut:" + AdConstants.interstitialTimedOut);
        // The flag is set when the load starts and cleared when an ad arrives, so it is still set
        // for a load that is pending or failed. While retries remain, it reports result 0 and
        // loads the interstitial entry of type 1 again.
        if (AdConstants.interstitialTimedOut && AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.interstitialTimedOut = true;
            // The report names the channel and sdk type of the entry this timer was started for.
            manager.reportAdResult(0, adInfo.getChannelId(), "" + adInfo.getSdkType(), "TT插屏广告加载超时");
            // The retry loads the entry that findAdInfoByType finds for type 1, which may differ
            // from adInfo.
            manager.dispatchInterstitialAd(manager.findAdInfoByType(manager.interstitialAdList, 1));
        }
    }
}
