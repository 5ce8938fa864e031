/*
 * Timer callback: while the splash is still pending and retries remain, it reports a GDT timeout
 * and falls back to the splash list entry of type 3 through showAdInfo.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

class GdtSplashTimeoutTask extends TimerTask {
    private final ADManager manager;
    GdtSplashTimeoutTask(ADManager mgr) { this.manager = mgr; }
    @Override
    public void run() {
        Logger.d("GDTSplashAD Timer--GDT-isSADTimeOut:" + AdConstants.splashPending +
                        "\nmAdCount:" + AdConstants.REMAINING_RETRIES);
        if (AdConstants.splashPending && AdConstants.REMAINING_RETRIES > 0) {
            manager.reportAdResult(0, AdConstants.splashChannelId, AdConstants.splashSdkType +
                    "", "GDT开屏广告 load timeout");
            AdInfoData adInfo = manager.findAdInfoByType(manager.splashAdList, 3);
            // When splashAdList has no type-3 entry, the timeout is reported and nothing else is
            // shown.
            if (adInfo != null) manager.showAdInfo(adInfo);
        }
    }
}
