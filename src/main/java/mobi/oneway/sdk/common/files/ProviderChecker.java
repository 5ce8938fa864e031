/*
 * Checks through the package manager whether a content provider class is declared for the app; a
 * name-not-found lookup logs a warning and yields false.
 */
package mobi.oneway.sdk.common.files;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class ProviderChecker extends SdkBase {

    public static boolean isProviderRegistered(Class clazz) {
        ComponentName name = new ComponentName(getContext(), clazz);
        try {
            PackageManager pm = getContext().getPackageManager();
            return pm.getProviderInfo(name, 131072) != null;
        } catch (PackageManager.NameNotFoundException ignore) {
            Logger.logWarn("Provider not found: " + clazz);
        }
        return false;
    }
}
