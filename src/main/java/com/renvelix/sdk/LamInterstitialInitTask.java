/*
 * Calls LamVideo.init with the static activity, this config's ad position id, and a key made by
 * prefixing AdConstants.APP_ID.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;
import com.lam.video.LamVideo;

class LamInterstitialInitTask implements Runnable {
    final ADManager manager;
    final AdInfoData adConfig;

    LamInterstitialInitTask(ADManager outer, AdInfoData config) {
        this.manager = outer;
        adConfig = config;
    }

    @Override
    public void run() {
        //初始化视频实例
        LamVideo.init(ADManager.activity, adConfig.getAdPosId(), "acmead"+AdConstants.APP_ID);
    }
}
