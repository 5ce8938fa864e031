/*
 * Passes callbacks from the GDT SplashAD to the manager's splashListener and reportAdResult, and
 * updates static AdConstants counters that other networks' listeners also touch. A failure spends
 * one unit of the shared REMAINING_RETRIES budget and marks the splash pending. A present resets
 * that budget to 3 and clears pending.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Maps GDT splash callbacks onto the manager's splash listener and shared flags. splashPending
 * stays true while the splash is unresolved, and the GDT timeout task reads it.
 */
class GdtSplashListener implements SplashADListener {
    private final GdtSplashLoadTask loader;
    GdtSplashListener(GdtSplashLoadTask loader) { this.loader = loader; }
    @Override
    public void onADDismissed() {
        Logger.d("GDTSplashAD onADDismissed");
        // Views are removed before the listener is told, so the container is already empty when
        // the host reacts to dismissal.
        loader.manager.splashContainer.removeAllViews();
        loader.manager.splashListener.onADDismissed();
    }
    @Override
    public void onNoAD(AdError adError) {
        Logger.e("GDTSplashAD onNoAD:" + adError.getErrorCode() + "," + adError.getErrorMsg());
        // The guard keeps the budget at 0 or above. The splash listener hears every error.
        if (AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.REMAINING_RETRIES--;
            AdConstants.splashPending = true;
            AdConstants.interstitialReady = true;
        }
        loader.manager.splashListener.onError(adError.getErrorCode(), adError.getErrorMsg());
        // Result code 0 marks a failure report; onADPresent reports with 1.
        loader.manager.reportAdResult(0, AdConstants.splashChannelId,
                AdConstants.splashSdkType + "", "GDT 开屏广告加载失败：" + adError.getErrorMsg());
    }
    @Override
    public void onADPresent() {
        Logger.d("GDTSplashAD onADPresent");
        loader.manager.reportAdResult(1, AdConstants.splashChannelId,
                AdConstants.splashSdkType + "", "GDT开屏广告加载成功");
        AdConstants.splashPending = false;
        AdConstants.splashCount++;
        AdConstants.rewardSuccessCount++;
        AdConstants.interstitialReady = true;
        // Any success restores the full budget. For example, after two failures the budget is 1,
        // and it goes back to 3 here.
        AdConstants.REMAINING_RETRIES = 3;
        loader.manager.splashListener.onAdShow();
    }
    @Override
    public void onADClicked() {
        Logger.d("GDTSplashAD onADClicked");
        loader.manager.splashContainer.removeAllViews();
        loader.manager.splashListener.onAdClicked();
    }
    @Override
    public void onADTick(long millisUntilFinished) {
        // Only the final tick, at zero or below, is treated as a skip; earlier ticks do nothing.
        if (millisUntilFinished <= 0) {
            Logger.d("GDTSplashAD onADTick:" + millisUntilFinished);
            loader.manager.splashContainer.removeAllViews();
            loader.manager.splashListener.onAdSkip();
        }
    }
    @Override
    public void onADExposure() {
        Logger.d("GDTSplashAD onADExposure");
        // Exposure also clears splashPending, so the GDT timeout task skips its fallback once
        // exposure has been seen.
        AdConstants.splashPending = false;
    }
}
