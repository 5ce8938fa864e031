package mobi.oneway.sdk.common.files;

import android.content.Context;

import mobi.oneway.sdk.common.CommonBootstrap;

/**
 * Base of the static helpers: the context CommonBootstrap was given, and its services.
 */
public class SdkBase {

    /**
     * Every static helper reads its context here, so they all see the same one.
     */
    public static Context getContext() {
        return CommonBootstrap.getContext();
    }

    public static Context getAppContext() {
        Context context = getContext();
        // Like getSystemService, this returns null rather than throwing before a context is set.
        return context == null ? null : context.getApplicationContext();
    }

    /**
     * Null when no context has been set.
     */
    public static Object getSystemService(String name) {
        Context context = getContext();
        return context == null ? null : context.getSystemService(name);
    }
}
