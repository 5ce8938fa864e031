/*
 * Static face of the interstitial video ad. init registers the listener for its ad type in
 * PlacementRegistry, and show asks the SDK core to display that type in the activity.
 */
package mobi.oneway.sdk;

import android.app.Activity;

import mobi.oneway.sdk.common.constants.AdType;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.init.OnewaySdkImpl;

/**
 * The interstitial video ad.
 */
public class OWInterstitialAd {
    public static void init(OWInterstitialAdListener listener) {
        PlacementRegistry.initAdType(AdType.interstitial, listener);
    }

    public static void show(Activity activity) {
        OnewaySdkImpl.show(activity, AdType.interstitial, null, false);
    }
}
