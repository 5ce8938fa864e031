// Plain stand-in for the TT (Pangle/ByteDance open ad) SDK, used because the real SDK is not
// available from a registry. It only has the members the app calls or implements.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A loaded interstitial ad. Showing it plays its show and then its dismiss.
 */
public class TTInteractionAd {
    /** The stand-in's ads open nothing when clicked, so they are not of the download type. */
    static final int INTERACTION_TYPE_NONE = 0;

    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTInteractionAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_NONE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void showInteractionAd(Activity activity) {
        final AdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        // The real SDK shows an ad window; this stub shows nothing and dismisses at once.
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                l.onAdShow();
                l.onAdDismiss();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
