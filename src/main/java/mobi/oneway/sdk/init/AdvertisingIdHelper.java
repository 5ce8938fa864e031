/*
 * Fetches the device advertising id and its limit-ad-tracking flag once. It binds to the
 * advertising-identifier service named by the intent, blocks until the binder arrives, queries it
 * through AdvertisingIdStub and AdvertisingIdProxy, and then unbinds. Results are kept in a lazily
 * created singleton, so isLimitAdTrackingEnabled reports false until init has fetched a value.
 */
package mobi.oneway.sdk.init;

import android.content.Context;
import android.content.Intent;

import mobi.oneway.sdk.common.files.Logger;

public class AdvertisingIdHelper {

    /**
     * Created on first use by getInstance, with double-checked locking.
     */
    private static AdvertisingIdHelper instance = null;
    private String adId = null;
    private boolean limitAdTracking = false;

    public static void init(Context context) {
        AdvertisingIdHelper.getInstance().bindAndFetch(context);
    }

    public static boolean isLimitAdTrackingEnabled() {
        // Stays false if init was never called, the bind failed, or the query threw.
        return getInstance().limitAdTracking;
    }

    private static AdvertisingIdHelper getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AdvertisingIdHelper.class) {
            if (instance == null) {
                instance = new AdvertisingIdHelper();
            }
            return instance;
        }
    }

    private void bindAndFetch(Context context) {
        AdvertisingServiceConnection serviceConnection = new AdvertisingServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // The binder is awaited only when bindService reports success; otherwise both fields keep
        // their defaults. awaitBinder blocks until onServiceConnected delivers the binder, and
        // connection callbacks arrive on the main thread, so this runs from the config thread.
        if (context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            try {
                AdvertisingIdService service = AdvertisingIdStub.asInterface(serviceConnection.awaitBinder());
                adId = service.getAdvertisingId();
                limitAdTracking = service.isAdTrackingLimited(true);
            } catch (Exception e) {
                Logger.logError("get google ad id info fail", e);
                e.printStackTrace();
            } finally {
                // Unbinds once bound, whether or not the query threw.
                context.unbindService(serviceConnection);
            }
        }
    }
}
