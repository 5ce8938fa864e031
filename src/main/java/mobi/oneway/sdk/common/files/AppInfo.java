/*
 * Package facts read through the context SdkBase holds; the bundle id is simply the package name.
 */
package mobi.oneway.sdk.common.files;

import android.content.Context;

public class AppInfo extends SdkBase {

    public static String getPackageName() {
        // Depends on CommonBootstrap having been given a context; with none set, getContext
        // returns null.
        return getContext().getPackageName();
    }

    public static String getBundleId() {
        return getPackageName();
    }

    /**
     * "" when the package cannot be read.
     */
    public static String getVersionName() {
        try {
            return getContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            Logger.logError("Exception on get version name.", e);
            return "";
        }
    }

    /**
     * Uses the context passed in instead of SdkBase's stored one.
     */
    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}
