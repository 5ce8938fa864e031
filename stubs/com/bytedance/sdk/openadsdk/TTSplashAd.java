// Plain stand-in for the TT (Pangle/ByteDance open ad) SDK, used because the real SDK is not
// available from a registry. It only has the members the app calls or implements.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A loaded splash ad. The caller puts its view into its container; once the listener is set the
 * ad shows and then runs out, as a splash does when the user waits for it.
 */
public class TTSplashAd {
    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        // Time-over comes at once here; the real SDK counts down first.
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(view, TTInteractionAd.INTERACTION_TYPE_NONE);
                listener.onAdTimeOver();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
