package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

/**
 * Timer callback that checks whether the interstitial load timed out. If so, it moves on to
 * another ad source.
 */
class InterstitialTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfoData adInfo;

    InterstitialTimeoutTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        Logger.d("TTInterstitialAD Timer--TT-isIADTimeOut:" + AdConstants.interstitialTimedOut);
        // Acts only while the timeout flag is set and retries remain. It reports result 0 and then
        // falls back to the interstitial entry of type 1.
        if (AdConstants.interstitialTimedOut && AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.interstitialTimedOut = true;
            manager.reportAdResult(0, adInfo.getChannelId(), "" + adInfo.getSdkType(), "TT插屏广告加载超时");
            manager.dispatchInterstitialAd(manager.findAdInfoByType(manager.interstitialAdList, 1));
        }
    }
}
