// Plain stand-in for the GDT ad SDK, which no registry serves: an interstitial that loads for a
// non-empty position id and, when shown, reports exposure then close.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private AbstractInterstitialADListener listener;
    private boolean loaded;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(5001, "no interstitial ad for an empty position id"));
                return;
            }
            loaded = true;
            listener.onADReceive();
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        main.post(() -> {
            if (listener != null) {
                listener.onADExposure();
                listener.onADClosed();
            }
        });
    }

    public void closePopupWindow() {
        // The stand-in opens no window: show reports its close at once.
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
