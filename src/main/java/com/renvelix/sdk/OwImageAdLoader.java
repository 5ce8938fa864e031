package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import mobi.oneway.sdk.OWInterstitialImageAd;
import mobi.oneway.sdk.OnewaySdk;

/**
 * Marks the OW image ad pending, then configures and starts the SDK only on the first call. The
 * owImageInitPending flag is cleared so this runs once.
 */
class OwImageAdLoader implements Runnable {
    final ADManager manager;
    final AdInfoData adConfig;

    OwImageAdLoader(ADManager outer, AdInfoData config) {
        this.manager = outer;
        this.adConfig = config;
    }

    @Override
    public void run() {
        AdConstants.owImagePending = true;
        // This one-shot guard keeps OnewaySdk.configure and init from running on later loads.
        if (AdConstants.owImageInitPending) {
            AdConstants.owImageInitPending = false;
            OnewaySdk.configure(ADManager.activity, adConfig.getAdAppId());
            OWInterstitialImageAd.init(new OwImageAdListener(this));
        }
        Logger.d("OWInterstitialImageAd.isReady() = " +
                OWInterstitialImageAd.isReady());
    }
}
