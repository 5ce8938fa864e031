/*
 * Runs as a TimerTask; when owImagePending is still set and retries remain, it reports an OW image
 * load timeout through reportAdResult. It leaves REMAINING_RETRIES unchanged and dispatches no
 * other ad.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

class OwImageTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfoData adConfig;

    OwImageTimeoutTask(ADManager outer, AdInfoData config) {
        this.manager = outer;
        this.adConfig = config;
    }

    @Override
    public void run() {
        Logger.d("Timer--OW-isIADTimeOut:" + AdConstants.owImagePending + ",   mAdCount:" + AdConstants.REMAINING_RETRIES);
        if (AdConstants.owImagePending && AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.owImagePending = true;
            manager.reportAdResult(0, adConfig.getChannelId(), adConfig.getSdkType() + "", "OW插屏广告加载超时");
        }
    }
}
