/*
 * Timer for a JL banner load. While bannerPending is set and retries remain, it reports a timeout
 * and passes the type-1 entry of bannerAdList to showAdInfo.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

class JLBannerTimeoutTask extends TimerTask {
    final ADManager adManager;

    JLBannerTimeoutTask(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        Logger.d("JLBannerAD Timer--JL-isBADTimeOut:" + AdConstants.bannerPending);
        // A success callback clears bannerPending first, which makes this check false so the timer
        // does nothing.
        if (AdConstants.bannerPending && AdConstants.REMAINING_RETRIES > 0) {
            //超时
            adManager.reportAdResult(0, AdConstants.bannerChannelId, AdConstants.bannerSdkType + "", "JL横幅广告 load timeout");

            AdInfoData adInfoData = adManager.findAdInfoByType(adManager.bannerAdList, 1);
            if (adInfoData != null) {
                adManager.showAdInfo(adInfoData);
            }
        }
    }
}
