package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.lam.listener.OnReadyListenner;
import com.lam.video.LamVideo;

/**
 * Readiness callback for LamVideo. Only onIsReady changes state, by clearing lmInterstitialPending.
 */
class LamInterstitialReadyListener implements OnReadyListenner {
    final ADManager manager;

    LamInterstitialReadyListener(ADManager outer) {
        this.manager = outer;
    }

    @Override
    public void onNotReady(String paramString) {
        // Not-ready leaves lmInterstitialPending set, so LamInterstitialTimeoutTask can still
        // report and reload.
        Logger.e("LM init onNotReady");
    }

    @Override
    public void onIsReady() {
        Logger.d("LM init onIsReady");
        // isCanPlay is only logged and has no effect on the flag.
        Logger.e("LamVideo.isCanPlay() = " + LamVideo.isCanPlay());
        // Clearing this flag lets InterstitialShower's LM branch run and stops
        // LamInterstitialTimeoutTask from firing.
        AdConstants.lmInterstitialPending = false;
    }
}
