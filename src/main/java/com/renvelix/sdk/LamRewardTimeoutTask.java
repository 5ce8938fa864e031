/*
 * Timer check for an LM reward load. If no ready callback has cleared lmRewardFailed and retries
 * remain, it reports a timeout for the stored entry and dispatches the rewardAdList entry of type
 * 4.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

class LamRewardTimeoutTask extends TimerTask {
    private final ADManager manager;
    /**
     * Used only for the channel and SDK type in the timeout report.
     */
    private final AdInfoData adInfo;
    LamRewardTimeoutTask(ADManager mgr, AdInfoData info) {
        this.manager = mgr; this.adInfo = info;
    }
    @Override
    public void run() {
        Logger.d("Timer--LM-isRVADTimeOut:" + AdConstants.lmRewardFailed +
                ", mAdCount=" + AdConstants.REMAINING_RETRIES);
        if (AdConstants.lmRewardFailed && AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.lmRewardFailed = true;
            manager.reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "",
                    "LM激励视频广告加载超时");
            manager.dispatchRewardAd(manager.findAdInfoByType(manager.rewardAdList, 4));
        }
    }
}
