/*
 * Initialises LamVideo on the manager's activity with the entry's ad position id and a third
 * string made by adding a fixed prefix to AdConstants.APP_ID.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;
import com.lam.video.LamVideo;

class LamRewardInitTask implements Runnable {
    private final ADManager manager;
    private final AdInfoData adInfo;
    LamRewardInitTask(ADManager mgr, AdInfoData info) {
        this.manager = mgr; this.adInfo = info;
    }
    @Override
    public void run() {
        LamVideo.init(ADManager.activity, adInfo.getAdPosId(), "funu" + AdConstants.APP_ID);
    }
}
