package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

/**
 * Timer for a TT banner load. While bannerPending is still set and retries remain, it reports a
 * timeout and shows the type-2 source.
 */
class TTBannerTimeoutTask extends TimerTask {
    final ADManager adManager;

    TTBannerTimeoutTask(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        Logger.d("TTBannerAD Timer--TT-isBADTimeOut:" + AdConstants.bannerPending);
        if (AdConstants.bannerPending && AdConstants.REMAINING_RETRIES > 0) {
            //超时
            adManager.reportAdResult(0, AdConstants.bannerChannelId, AdConstants.bannerSdkType + "", "TT横幅广告 load timeout");

            AdInfoData adInfoData = adManager.findAdInfoByType(adManager.bannerAdList, 2);
            if (adInfoData != null) {
                adManager.showAdInfo(adInfoData);
            }
        }
    }
}
