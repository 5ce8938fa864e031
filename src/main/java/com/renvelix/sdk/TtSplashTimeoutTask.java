/*
 * Timer check for a TT splash: while splashPending is still set and retries remain, it reports a
 * TT load timeout and falls back to the splash list entry of type 2.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

class TtSplashTimeoutTask extends TimerTask {
    private final ADManager manager;
    TtSplashTimeoutTask(ADManager mgr) { this.manager = mgr; }
    @Override
    public void run() {
        Logger.d("TTSplashAD Timer--TT-isSADTimeOut:" + AdConstants.splashPending +
                        "\nmAdCount:" + AdConstants.REMAINING_RETRIES);
        if (AdConstants.splashPending && AdConstants.REMAINING_RETRIES > 0) {
            manager.reportAdResult(0, AdConstants.splashChannelId, AdConstants.splashSdkType +
                    "", "TT开屏广告 load timeout");
            AdInfoData adInfo = manager.findAdInfoByType(manager.splashAdList, 2);
            // Without a type-2 entry, nothing is shown after the report.
            if (adInfo != null) manager.showAdInfo(adInfo);
        }
    }
}
