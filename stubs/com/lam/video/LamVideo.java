// Plain stand-in for the LM (LamVideo) ad SDK, which no registry serves: init with a position id
// makes a video ready when the id is non-empty; a play reports finish then close.
package com.lam.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lam.listener.OnPlayListenner;
import com.lam.listener.OnReadyListenner;

public class LamVideo {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String posId;

    public static void init(Activity activity, String posId, String appKey) {
        LamVideo.posId = posId;
    }

    public static void inReady(OnReadyListenner listener) {
        MAIN.post(() -> {
            if (isCanPlay()) {
                listener.onIsReady();
            } else {
                listener.onNotReady("no video for position id " + posId);
            }
        });
    }

    public static boolean isCanPlay() {
        return !TextUtils.isEmpty(posId);
    }

    public static void playInterstitialVideo(boolean flag, OnPlayListenner listener) {
        play(listener);
    }

    public static void playStimulateVideo(boolean flag, OnPlayListenner listener) {
        play(listener);
    }

    private static void play(OnPlayListenner listener) {
        final boolean canPlay = isCanPlay();
        MAIN.post(() -> {
            if (!canPlay) {
                listener.onPlayFail("no video for position id " + posId);
                return;
            }
            listener.onPlayFinish();
            listener.onVideoDetailClose();
        });
    }
}
