// Plain stand-in for the JL (uniplay) ad SDK, which no registry serves: an interstitial that loads
// for a non-empty position id and, when shown, reports show then close.
package com.uniplay.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String posId) {
        this.posId = posId;
    }

    public void a(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void c() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.a("1001 no interstitial ad for an empty position id");
                return;
            }
            ready = true;
            listener.a();
        });
    }

    /** Shows. */
    public void a(Activity activity) {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        main.post(() -> {
            listener.b();
            listener.d();
        });
    }
}
