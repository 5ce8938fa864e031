/*
 * Maps JL splash SDK callbacks onto the manager's splash listener, result reports and shared
 * AdConstants counters. The view changes in b() and c() are posted to the UI thread through
 * JlSplashClickTask and JlSplashDismissTask. a() and a(String) call the listener directly.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;

import com.uniplay.adsdk.SplashAdListener;

class JlSplashListener implements SplashAdListener {
    /**
     * Package-private so the posted tasks can reach the manager through it.
     */
    final JlSplashLoadTask loader;
    JlSplashListener(JlSplashLoadTask loader) { this.loader = loader; }

    @Override
    public void a() {
        Logger.d("JLSplashAD   onSplashAdShow");
        loader.manager.reportAdResult(1, AdConstants.splashChannelId,
                AdConstants.splashSdkType + "", "JL开屏广告加载成功");
        AdConstants.splashPending = false;
        AdConstants.splashCount++;
        AdConstants.videoRequestCount++;
        // A successful show resets the shared retry budget to 3 and clears splashPending, which
        // stops JlSplashTimeoutTask from falling back.
        AdConstants.REMAINING_RETRIES = 3;
        loader.manager.splashListener.onAdShow();
    }

    @Override
    public void b() {
        Logger.d("JLSplashAD   onSplashAdClick");
        ADManager.activity.runOnUiThread(new JlSplashClickTask(this));
    }

    @Override
    public void a(String s) {
        Logger.e("JLSplashAD   onSplashAdFailed:" + s);
        // The budget is guarded at 0. The splash listener hears every failure.
        if (AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.REMAINING_RETRIES--;
            AdConstants.splashPending = true;
        }
        loader.manager.splashListener.onError(-2, s);
        loader.manager.reportAdResult(0, AdConstants.splashChannelId,
                AdConstants.splashSdkType + "", "JL开屏广告加载失败：" + s);
    }

    @Override
    public void c() {
        Logger.d("JLSplashAD   onSplashAdDismiss");
        ADManager.activity.runOnUiThread(new JlSplashDismissTask(this));
    }
}
