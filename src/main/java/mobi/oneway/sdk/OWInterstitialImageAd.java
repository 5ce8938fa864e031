/*
 * Static face of the image interstitial. init registers its listener, isReady reports whether both
 * the SDK and this ad type are ready, and show displays it in the activity.
 */
package mobi.oneway.sdk;

import android.app.Activity;

import mobi.oneway.sdk.common.constants.AdType;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.init.OnewaySdkImpl;

public class OWInterstitialImageAd {
    public static void init(OWInterstitialImageAdListener listener) {
        PlacementRegistry.initAdType(AdType.interstitialimage, listener);
    }

    public static boolean isReady() {
        // Both checks must pass; when the SDK is not ready, the type check is never made.
        return OnewaySdkImpl.isReady() && PlacementRegistry.isAdTypeReady(AdType.interstitialimage);
    }

    public static void show(Activity activity) {
        OnewaySdkImpl.show(activity, AdType.interstitialimage, null, false);
    }
}
