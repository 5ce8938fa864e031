/*
 * Logs clicks and shows of a loaded TT interstitial. On dismissal it asks ADManager to dispatch
 * the type-1 entry of interstitialAdList, reaching the manager through the load listener and its
 * task.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

class TTInteractionInteractionListener implements TTInteractionAd.AdInteractionListener {
    final TTInteractionLoadListener interactionLoadListener;

    TTInteractionInteractionListener(TTInteractionLoadListener interactionCallback) {
        this.interactionLoadListener = interactionCallback;
    }

    @Override
    public void onAdClicked() {
        Logger.d("TTInterstitialAD onAdClicked");
    }

    @Override
    public void onAdShow() {
        Logger.d("TTInterstitialAD onAdShow");
    }

    @Override
    public void onAdDismiss() {
        Logger.d("TTInterstitialAD onAdDismiss");
        // The lookup result goes to dispatchInterstitialAd without a null check.
        interactionLoadListener.loadTask.adManager.dispatchInterstitialAd(interactionLoadListener.loadTask.adManager.findAdInfoByType(interactionLoadListener.loadTask.adManager.interstitialAdList, 1));
    }
}
