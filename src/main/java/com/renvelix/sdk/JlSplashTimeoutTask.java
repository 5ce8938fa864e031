/*
 * Timer check after a JL splash request: while splashPending is set and retries remain, it reports
 * a JL load timeout and shows the splash list entry of type 5 instead.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

class JlSplashTimeoutTask extends TimerTask {
    private final ADManager manager;
    JlSplashTimeoutTask(ADManager mgr) { this.manager = mgr; }
    @Override
    public void run() {
        Logger.d("JLSplashAD Timer--JL-isSADTimeOut:" + AdConstants.splashPending +
                        "\nmAdCount:" + AdConstants.REMAINING_RETRIES);
        if (AdConstants.splashPending && AdConstants.REMAINING_RETRIES > 0) {
            manager.reportAdResult(0, AdConstants.splashChannelId, AdConstants.splashSdkType +
                    "", "JL开屏广告 load timeout");
            AdInfoData adInfo = manager.findAdInfoByType(manager.splashAdList, 5);
            // When there is no type-5 entry, only the timeout report is sent.
            if (adInfo != null) manager.showAdInfo(adInfo);
        }
    }
}
