/*
 * Gives all seven of its video callbacks, including onError, an empty body. Showing, closing,
 * completion, skipping, caching, loading and errors of full-screen video therefore pass with no
 * effect.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.interfaces.VideoADListener;

class VideoAdAdapter implements VideoADListener {
    final testActivity activity;

    VideoAdAdapter(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onFullScreenVideoCached() {

    }

    @Override
    public void onFullScreenVideoAdLoad() {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onError(int code, String msg) {

    }
}
