package mobi.oneway.sdk;

import android.app.Activity;

import mobi.oneway.sdk.init.OnewaySdkImpl;

/**
 * Public entry for configuring the SDK; the work is done by OnewaySdkImpl.config.
 */
public class OnewaySdk {
    /**
     * OwSplashLoadTask calls this before every splash, each time with splashAppId.
     */
    public static void configure(Activity activity, String appKey) {
        OnewaySdkImpl.config(activity, appKey);
    }
}
