/*
 * Reports the device's Android release, manufacturer and model, read from android.os.Build.
 */
package mobi.oneway.sdk.port;

import android.os.Build;

public class MobileInfo {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
