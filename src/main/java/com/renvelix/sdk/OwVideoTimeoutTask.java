package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

/**
 * OW video timeout. It reports only while the owVideoPending flag is set and retries remain, and it
 * does not move on to another ad.
 */
class OwVideoTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfoData adConfig;

    OwVideoTimeoutTask(ADManager outer, AdInfoData config) {
        this.manager = outer;
        this.adConfig = config;
    }

    @Override
    public void run() {
        Logger.d("Timer--OW-isOWIVADTimeOut:" + AdConstants.owVideoPending + ",   mAdCount:" + AdConstants.REMAINING_RETRIES);
        if (AdConstants.owVideoPending && AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.owVideoPending = true;
            manager.reportAdResult(0, adConfig.getChannelId(), adConfig.getSdkType() + "", "OW插屏视频广告加载超时");
        }
    }
}
