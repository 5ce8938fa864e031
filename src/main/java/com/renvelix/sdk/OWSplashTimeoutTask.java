package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

/**
 * Timer fired after a splash load starts. It falls back to another splash source only while
 * splashPending is still set and retries remain.
 */
class OWSplashTimeoutTask extends TimerTask {
    final ADManager adManager;

    OWSplashTimeoutTask(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        Logger.d("OWSplashAD Timer--OW-isSADTimeOut:" + AdConstants.splashPending + "\nmAdCount:" + AdConstants.REMAINING_RETRIES);
        if (AdConstants.splashPending && AdConstants.REMAINING_RETRIES > 0) {
            adManager.reportAdResult(0, AdConstants.splashChannelId, AdConstants.splashSdkType + "", "OW开屏广告 load timeout");
            // The fallback is the type-1 entry from the splash list. If there is none, nothing is
            // shown.
            AdInfoData adInfoData = adManager.findAdInfoByType(adManager.splashAdList, 1);
            if (adInfoData != null) {
                adManager.showAdInfo(adInfoData);
            }
        }
    }
}
