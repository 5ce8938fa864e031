// Plain stand-in for the TT (Pangle/ByteDance open ad) SDK, used because the real SDK is not
// available from a registry. It only has the members the app calls or implements.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A loaded banner ad. The caller puts its view into its container; once the listener is set the
 * ad reports that it is shown.
 */
public class TTBannerAd {
    private final View view;
    private int slideIntervalTime;
    private TTAppDownloadListener downloadListener;

    TTBannerAd(View view) {
        this.view = view;
    }

    public View getBannerView() {
        return view;
    }

    /**
     * Stored only: this stub never rotates banners, though the real SDK does so at this interval.
     */
    public void setSlideIntervalTime(int intervalTime) {
        this.slideIntervalTime = intervalTime;
    }

    public void setBannerInteractionListener(final AdInteractionListener listener) {
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(view, TTInteractionAd.INTERACTION_TYPE_NONE);
            }
        });
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
}
