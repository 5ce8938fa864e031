package mobi.oneway.sdk;

import android.app.Activity;

import mobi.oneway.sdk.common.constants.AdType;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.init.OnewaySdk2;

/**
 * The interstitial video ad.
 */
public class OWInterstitialAd {
    public static void init(OWInterstitialAdListener listener) {
        PlacementRegistry.initAdType(AdType.interstitial, listener);
    }

    public static void show(Activity activity) {
        OnewaySdk2.show(activity, AdType.interstitial, null, false);
    }
}
