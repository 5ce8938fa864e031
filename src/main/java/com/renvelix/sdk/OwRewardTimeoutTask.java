/*
 * Timer check for the OW reward load: when owRewardFailed is still set and retries remain, it
 * sends a load-timeout failure report for the stored entry through reportAdResult.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

class OwRewardTimeoutTask extends TimerTask {
    private final ADManager manager;
    /**
     * Supplies the channel id and SDK type for the report.
     */
    private final AdInfoData adInfo;
    OwRewardTimeoutTask(ADManager mgr, AdInfoData info) {
        this.manager = mgr; this.adInfo = info;
    }
    @Override
    public void run() {
        Logger.d("Timer--OW-isRVADTimeOut:" + AdConstants.owRewardFailed +
                ", mAdCount=" + AdConstants.REMAINING_RETRIES);
        if (AdConstants.owRewardFailed && AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.owRewardFailed = true;
            manager.reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "",
                    "OW激励视频广告加载超时");
        }
    }
}
