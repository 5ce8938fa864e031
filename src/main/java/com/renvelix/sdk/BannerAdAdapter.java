/*
 * Receives banner load results for testActivity and ignores them: onBannerAdLoad and onNoAD both
 * have empty bodies.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.interfaces.BannerAdListener;

class BannerAdAdapter implements BannerAdListener {
    final testActivity activity;

    BannerAdAdapter(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoad() {

    }

    @Override
    public void onNoAD(String msg) {

    }
}
