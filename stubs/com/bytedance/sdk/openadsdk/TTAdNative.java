// Plain stand-in for the TT (Pangle/ByteDance open ad) SDK, used because the real SDK is not
// available from a registry. It only has the members the app calls or implements.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Loads ads. A slot with a code id is answered with an ad, one without with an error; every
 * answer is posted to the main thread, never given inside the load call.
 */
public class TTAdNative {
    static final int ERROR_NO_CODE_ID = -1;
    static final String MESSAGE_NO_CODE_ID = "code id is empty";

    private final TTAdManager manager;
    private final Context context;

    TTAdNative(TTAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The answer is always posted at once, so the timeout never runs out here.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        // The timeout argument is ignored and onTimeout is never called, unlike the real SDK,
        // which reports a timeout when no splash ad arrives within that time.
        post(new Runnable() {
            @Override
            public void run() {
                if (hasCodeId(slot, "splash")) {
                    listener.onSplashAdLoad(new TTSplashAd(adView(slot, "splash", Color.DKGRAY)));
                } else {
                    listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID);
                }
            }
        });
    }

    public void loadBannerAd(final AdSlot slot, final BannerAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (hasCodeId(slot, "banner")) {
                    listener.onBannerAdLoad(new TTBannerAd(adView(slot, "banner", Color.GRAY)));
                } else {
                    listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID);
                }
            }
        });
    }

    public void loadInteractionAd(final AdSlot slot, final InteractionAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (hasCodeId(slot, "interaction")) {
                    listener.onInteractionAdLoad(new TTInteractionAd());
                } else {
                    listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID);
                }
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (hasCodeId(slot, "full screen video")) {
                    listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                    listener.onFullScreenVideoCached();
                } else {
                    listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID);
                }
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (hasCodeId(slot, "reward video")) {
                    listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.rewardName, slot.rewardAmount));
                    listener.onRewardVideoCached();
                } else {
                    listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID);
                }
            }
        });
    }

    private boolean hasCodeId(AdSlot slot, String kind) {
        // Only a non-empty code id decides the answer here, with no network request; the real SDK
        // fetches ads from its servers and can fail even for a valid code id.
        boolean has = slot != null && !TextUtils.isEmpty(slot.codeId);
        manager.log(kind + (has ? " loaded: " + slot.codeId : " error: " + MESSAGE_NO_CODE_ID));
        return has;
    }

    /** The plain view an ad shows: a coloured block naming the slot. */
    private View adView(AdSlot slot, String kind, int color) {
        TextView view = new TextView(context);
        view.setText("TT " + kind + " " + slot.codeId);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
