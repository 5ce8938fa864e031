/*
 * Shows the interstitial of the network named in AdConstants.interstitialSdkName, using the ad
 * object or SDK that the matching loader prepared earlier. Each case reads flags that the
 * network's loader, listener and timeout task set. For GDT, JL and TT the manager holds an ad
 * object, which is set to null after it is shown, so another load is needed before that branch can
 * show again. LM and OW are shown through static or manager calls and hold no object here.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.util.AdSelector;

import mobi.oneway.sdk.OWInterstitialAd;
import mobi.oneway.sdk.OWInterstitialImageAd;

/**
 * Shows the cached interstitial for the network named in interstitialSdkName. Each branch checks that it
 * is loaded and not failed before showing.
 */
class InterstitialShower implements Runnable {
    final ADManager manager;

    InterstitialShower(ADManager outer) {
        this.manager = outer;
    }

    @Override
    public void run() {
        // Switching on a String calls its hashCode, so a null name throws here instead of reaching
        // default.
        switch (AdConstants.interstitialSdkName) {
            case "LM":
                // lmInterstitialPending is cleared by LamInterstitialReadyListener.onIsReady.
                // Until then, this branch does nothing even after a request.
                if (AdConstants.lmInterstitialRequested && !AdConstants.lmInterstitialPending) {
                    manager.showToastIfLog("蓝莓广告");
                    Logger.d("LM  showIVAD");
                    manager.playLMInterstitialVideo();
                }
                break;
            case "GDT":
                // The GDT branch is gated on the shared interstitialFailed flag rather than a
                // GDT-specific pending flag.
                if (manager.gdtInterstitialAd != null && AdConstants.gdtInterstitialRequested && !AdConstants.interstitialFailed) {
                    manager.showToastIfLog("广点通广告");
                    Logger.d("GDT  showIAD");
                    manager.gdtInterstitialAd.show();
                    // Dropping the reference after show keeps the same GDT ad from being shown
                    // twice.
                    manager.gdtInterstitialAd = null;
                }
                break;
            case "JL":
                if (manager.uniplayInterstitialAd != null && AdConstants.jlInterstitialRequested && !AdConstants.jlInterstitialPending) {
                    manager.showToastIfLog("聚量广告");
                    Logger.d("JL  showIAD");
                    // The static ADManager.activity is passed in, so it must already be set when
                    // this runs. The reference is then dropped, like the GDT ad.
                    manager.uniplayInterstitialAd.a(ADManager.activity);
                    manager.uniplayInterstitialAd = null;
                }
                break;
            case "TT":
                // The TT branch is gated on interstitialTimedOut and not on a pending flag.
                if (manager.ttInteractionAd != null && AdConstants.ttInterstitialRequested && !AdConstants.interstitialTimedOut) {
                    manager.showToastIfLog("头条广告");
                    Logger.d("TT  showIAD");
                    manager.ttInteractionAd.showInteractionAd(ADManager.activity);
                    manager.ttInteractionAd = null;
                }
                break;
            case "OW":
                // 类型2为插屏视频，否则为图片插屏
                if (AdSelector.pickBetween(manager.findAdInfoByType(manager.interstitialAdList, 5),
                        manager.findAdInfoByTypeAndSdk(manager.interstitialAdList, 5, 2)).getSourceType() != 2) {
                    // Image branch: it is gated by owImageRequested and the owImagePending flag, which
                    // OwImageAdListener clears once the image ad is ready.
                    if (AdConstants.owImageRequested && !AdConstants.owImagePending) {
                        manager.showToastIfLog("OneWay广告");
                        Logger.d("OW  showIAD");
                        OWInterstitialImageAd.show(ADManager.activity);
                    }
                } else {

                    // Video branch: it is gated by owVideoRequested and the owVideoPending flag, which
                    // OwVideoAdListener clears once the video ad is ready.
                    if (AdConstants.owVideoRequested && !AdConstants.owVideoPending) {
                        manager.showToastIfLog("OneWay广告");
                        Logger.d("OW  showIVAD");
                        OWInterstitialAd.show(ADManager.activity);
                    }
                }
                break;
            // An unknown network name shows nothing and changes no state.
            default:
                break;
        }
    }
}
