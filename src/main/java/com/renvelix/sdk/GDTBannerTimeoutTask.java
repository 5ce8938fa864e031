/*
 * Timer fired after a GDT banner load starts. If bannerPending is still set and retries remain, it
 * reports a timeout and hands the type-3 entry of bannerAdList to showAdInfo.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

class GDTBannerTimeoutTask extends TimerTask {

    final ADManager adManager;

    GDTBannerTimeoutTask(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        Logger.d("GDTBannerAD Timer--GDT-isBADTimeOut:" + AdConstants.bannerPending);
        if (AdConstants.bannerPending && AdConstants.REMAINING_RETRIES > 0) {
            //超时
            adManager.reportAdResult(0, AdConstants.bannerChannelId, AdConstants.bannerSdkType + "", "GDT横幅广告 load timeout");
            AdInfoData adInfoData = adManager.findAdInfoByType(adManager.bannerAdList, 3);
            // If there is no type-3 entry, nothing is shown, but the timeout report has already
            // gone out.
            if (adInfoData != null) {
                adManager.showAdInfo(adInfoData);
            }
        }
    }
}
