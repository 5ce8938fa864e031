// Plain stand-in for the JL (uniplay) ad SDK, which no registry serves: the one reward video
// player; it loads for a non-empty position id and plays start, complete and close.
package com.uniplay.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class VideoAd {
    private static final VideoAd INSTANCE = new VideoAd();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String posId;
    private VideoAdListener listener;
    private boolean ready;

    public static VideoAd f() {
        return INSTANCE;
    }

    public VideoAd a(Activity activity, String posId, VideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
        this.ready = false;
        return this;
    }

    /** Loads. */
    public void h() {
        final VideoAdListener l = listener;
        final String id = posId;
        main.post(() -> {
            if (TextUtils.isEmpty(id)) {
                l.a("1001 no video ad for an empty position id");
                return;
            }
            ready = true;
            l.a();
        });
    }

    /** Plays. */
    public void k() {
        final VideoAdListener l = listener;
        if (!ready || l == null) {
            if (l != null) {
                main.post(() -> l.a("1002 no loaded video ad to play"));
            }
            return;
        }
        ready = false;
        main.post(() -> {
            l.b();
            l.c();
            l.d();
        });
    }
}
