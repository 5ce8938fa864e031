package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;

import com.lam.listener.OnReadyListenner;
import com.lam.video.LamVideo;

/**
 * Tracks LamVideo readiness. A ready callback clears lmRewardFailed, which both the LM show branch and
 * LamRewardTimeoutTask depend on.
 */
class LamRewardReadyListener implements OnReadyListenner {
    private final ADManager manager;
    LamRewardReadyListener(ADManager mgr) { this.manager = mgr; }
    @Override
    public void onNotReady(String msg) {
        // A not-ready callback leaves lmRewardFailed unchanged, so a later timeout can still trigger a
        // reload.
        Logger.e("LM init onNotReady");
    }
    /**
     * Only this callback clears the flag; isCanPlay is logged but not checked.
     */
    @Override
    public void onIsReady() {
        Logger.d("LM init onIsReady");
        Logger.e("LamVideo.isCanPlay() = " + LamVideo.isCanPlay());
        // Cleared here and nowhere else in this class, so only a ready callback ends the pending
        // state.
        AdConstants.lmRewardFailed = false;
    }
}
