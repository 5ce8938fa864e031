/*
 * Receives the JL interstitial callbacks for the ad that JlInterstitialLoader created, and updates
 * the shared AdConstants flags and counters. a() clears jlInterstitialPending so
 * InterstitialShower can show the ad. b() records a success, restores the retries and reports.
 * a(String) spends a retry and notifies interactionAdListener. d() moves on to the next type-3
 * entry.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.uniplay.adsdk.InterstitialAdListener;

class JlInterstitialListener implements InterstitialAdListener {
    final JlInterstitialLoader parentTask;

    JlInterstitialListener(JlInterstitialLoader outer) {
        this.parentTask = outer;
    }

    @Override
    public void a() {
        Logger.d("JLInterstitialAD onInterstitialAdReady");
        AdConstants.jlInterstitialPending = false;
    }

    @Override
    public void b() {
        Logger.d("JLInterstitialAD onInterstitialAdShow");
        AdConstants.interstitialReady = true;
        AdConstants.jlInterstitialPending = false;
        // Restoring the count to 3 gives the next load a full set of retries. The timeout tasks
        // and error handlers all check this count.
        AdConstants.REMAINING_RETRIES = 3;
        //插屏广告加载成功
        AdConstants.interstitialSuccessCount++;
        AdConstants.interstitialShowCount++;
        parentTask.manager.reportAdResult(1, parentTask.adConfig.getChannelId(), parentTask.adConfig.getSdkType() + "", "JL插屏广告加载成功");
    }

    @Override
    public void c() {
        Logger.d("JLInterstitialAD onInterstitialAdClick");
    }

    @Override
    public void a(String error) {
        Logger.e("JLInterstitialAD onInterstitialAdFailed:" + error);
        // Retries run from 3 down to 0. For example, three failures use them all, and a fourth
        // failure is only reported.
        if (AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.REMAINING_RETRIES--;
            // Setting the flag again blocks InterstitialShower's JL branch and lets
            // JlInterstitialTimeoutTask act on its next run.
            AdConstants.jlInterstitialPending = true;
            AdConstants.interstitialReady = true;
            if (parentTask.manager.interactionAdListener != null) {
                parentTask.manager.interactionAdListener.onError(-2, error);
            }
        }
        // The failure is reported with 0 even when no retries are left, whereas b() reports with
        // 1.
        parentTask.manager.reportAdResult(0, parentTask.adConfig.getChannelId(), parentTask.adConfig.getSdkType() + "", "JL插屏广告加载失败：" + error);
    }

    @Override
    public void d() {
        Logger.d("JLInterstitialAD onInterstitialAdClose");
        // When this ad is closed, the next type-3 ad is passed on to dispatchInterstitialAd.
        parentTask.manager.dispatchInterstitialAd(parentTask.manager.findAdInfoByType(parentTask.manager.interstitialAdList, 3));
    }
}
