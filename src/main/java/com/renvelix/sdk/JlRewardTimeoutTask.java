/*
 * Timer check for the JL reward load. If jlRewardFailed is still set and retries remain, it
 * reports a timeout for the stored entry and dispatches the rewardAdList entry of type 3.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

class JlRewardTimeoutTask extends TimerTask {

    private final ADManager manager;
    /**
     * adInfo only supplies the channel and SDK type for the report; the reload target comes from
     * rewardAdList.
     */
    private final AdInfoData adInfo;

    JlRewardTimeoutTask(ADManager mgr, AdInfoData info) {
        this.manager = mgr;
        this.adInfo = info;
    }

    @Override
    public void run() {
        Logger.d("Timer--JL-isRVADTimeOut:" + AdConstants.jlRewardFailed +
                ", mAdCount=" + AdConstants.REMAINING_RETRIES);
        if (AdConstants.jlRewardFailed && AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.jlRewardFailed = true;
            manager.reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "",
                    "JL激励视频广告加载超时");
            manager.dispatchRewardAd(manager.findAdInfoByType(manager.rewardAdList, 3));
        }
    }
}
