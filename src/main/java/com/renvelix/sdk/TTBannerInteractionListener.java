/*
 * Logs click and show events of a TT banner set up by TTBannerLoadListener, which passes itself
 * in. The view and type arguments are ignored.
 */
package com.renvelix.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTBannerAd;

class TTBannerInteractionListener implements TTBannerAd.AdInteractionListener {
    final TTBannerLoadListener bannerLoadListener;

    TTBannerInteractionListener(TTBannerLoadListener bannerLoadListener) {
        this.bannerLoadListener = bannerLoadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.d("TTBannerAD onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.d("TTBannerAD onAdShow");
    }
}
