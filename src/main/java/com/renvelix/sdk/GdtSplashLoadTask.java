/*
 * Starts a GDT splash load into the manager's splashContainer, taking the app id, position id and
 * timeout from AdConstants, and wires in a GdtSplashListener that keeps a reference back to this
 * task.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;

import com.qq.e.ads.splash.SplashAD;

class GdtSplashLoadTask implements Runnable {
    final ADManager manager;
    GdtSplashLoadTask(ADManager mgr) { this.manager = mgr; }
    @Override
    public void run() {
        manager.showToastIfLog("广点通广告");
        manager.splashContainer.removeAllViews();
        new SplashAD(ADManager.activity, manager.splashContainer, null,
                AdConstants.splashAppId, AdConstants.splashPosId, new GdtSplashListener(this), AdConstants.splashTimeout);
    }
}
