/*
 * Passes OW splash callbacks to the manager's splash listener, result reports and shared
 * AdConstants state. A show clears splashPending and resets REMAINING_RETRIES to 3. An error
 * spends one retry and sets splashPending, which the splash timeout tasks read before falling
 * back.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;

import mobi.oneway.sdk.OWSplashAdListener;
import mobi.oneway.sdk.OnewaySdkError;

class OwSplashListener implements OWSplashAdListener {

    private final OwSplashLoadTask loader;

    OwSplashListener(OwSplashLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShow() {
        Logger.d("OWSplashAD onAdShow");
        loader.manager.reportAdResult(1, AdConstants.splashChannelId, AdConstants.splashSdkType + "", "OW开屏广告加载成功");
        AdConstants.splashPending = false;
        AdConstants.splashCount++;
        AdConstants.videoSuccessCount++;
        AdConstants.REMAINING_RETRIES = 3;
        loader.manager.splashListener.onAdShow();
    }

    @Override
    public void onAdError(OnewaySdkError onewaySdkError, String s) {
        Logger.e("OWSplashAD onAdError\nonewaySdkError:" + onewaySdkError + ":" + s);
        // The >0 guard keeps the budget from going negative, while the listener and the report
        // still receive every error.
        if (AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.REMAINING_RETRIES--;
            AdConstants.splashPending = true;
        }
        loader.manager.splashListener.onError(-2, onewaySdkError + ":" + s);
        loader.manager.reportAdResult(0, AdConstants.splashChannelId, AdConstants.splashSdkType + "", "OW开屏广告加载失败：" + onewaySdkError + ":" + s);
    }

    @Override
    public void onAdFinish() {
        Logger.d("OWSplashAD onAdFinish");
        loader.manager.splashListener.onADDismissed();
    }

    @Override
    public void onAdClick() {
        Logger.d("OWSplashAD onAdClick");
        // Views are cleared before onAdClicked, so the host sees an empty container.
        loader.manager.splashContainer.removeAllViews();
        loader.manager.splashListener.onAdClicked();
    }
}
