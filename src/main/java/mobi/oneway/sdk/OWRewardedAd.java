/*
 * Static face of the rewarded ad. init registers the listener for the rewarded type, isReady needs
 * both the SDK and that type to be ready, and show displays it in the activity.
 */
package mobi.oneway.sdk;

import android.app.Activity;

import mobi.oneway.sdk.common.constants.AdType;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.init.OnewaySdkImpl;

public class OWRewardedAd {
    public static void init(OWRewardedAdListener listener) {
        PlacementRegistry.initAdType(AdType.rewarded, listener);
    }

    public static boolean isReady() {
        return OnewaySdkImpl.isReady() && PlacementRegistry.isAdTypeReady(AdType.rewarded);
    }

    public static void show(Activity activity) {
        OnewaySdkImpl.show(activity, AdType.rewarded, null, false);
    }
}
