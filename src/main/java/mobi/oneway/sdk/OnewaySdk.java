package mobi.oneway.sdk;

import android.app.Activity;

import mobi.oneway.sdk.init.OnewaySdk2;

/**
 * Public entry for configuring the SDK; the work is done by OnewaySdk2.config.
 */
public class OnewaySdk {
    public static void configure(Activity activity, String appKey) {
        OnewaySdk2.config(activity, appKey);
    }
}
