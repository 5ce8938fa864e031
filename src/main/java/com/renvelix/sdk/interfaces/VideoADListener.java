/*
 * Full-screen video events, from load and cache through show, skip, completion and close, plus
 * errors with a code and message.
 */
package com.renvelix.sdk.interfaces;

/**
 * Full-screen video callbacks of ADManager.showVideoAD.
 */
public interface VideoADListener {
    void onError(int code, String msg);

    void onFullScreenVideoAdLoad();

    void onFullScreenVideoCached();

    void onSkippedVideo();

    void onAdClose();

    void onAdShow();

    void onVideoComplete();
}
