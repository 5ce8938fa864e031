/*
 * Reads the active network's type from the system connectivity service and keeps a set of
 * connectivity listeners. The receiver for connectivity broadcasts is registered when the first
 * listener arrives and unregistered when the last one leaves, with an atomic flag keeping register
 * and unregister from each running twice.
 */
package mobi.oneway.sdk.common.files;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkUtils extends SdkBase {

    private static final Object lock = new Object();
    private static final ConnectivityReceiver receiver = new ConnectivityReceiver();
    private static final AtomicBoolean registered = new AtomicBoolean(false);

    /**
     * Used as a concurrent set: keys are the listeners, values are the shared lock object, and
     * ConnectivityReceiver iterates the keys.
     */
    final static Map<ConnectListener, Object> listeners = new ConcurrentHashMap<ConnectListener, Object>();

    public static boolean isConnected() {
        return NetworkType.none != getNetworkType();
    }

    public static boolean isWifi() {
        return NetworkType.wifi == getNetworkType();
    }

    public static int getNetworkTypeCode() {
        if (NetworkType.wifi == getNetworkType()) {
            // Wifi is reported as 99 before the telephony service is consulted; otherwise the code
            // is the telephony network type, or 0 when there is no telephony manager.
            return 99;
        }
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? 0 : tm.getNetworkType();
    }

    @NonNull
    public static NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NetworkType.none;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.none;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.wifi : NetworkType.mobile;
    }

    public static void addListener(ConnectListener listener) {
        // put returns null only for a new key, so adding a listener again leaves the receiver
        // untouched.
        Object ret = listeners.put(listener, lock);
        if (ret == null) {
            updateReceiver();
        }
    }

    public static boolean removeListener(ConnectListener listener) {
        Object ret = listeners.remove(listener);
        if (ret != null) {
            updateReceiver();
            return true;
        }
        return false;
    }

    private static void updateReceiver() {
        if (!listeners.isEmpty()) {
            registerReceiver();
        } else {
            unregisterReceiver();
        }
    }

    private static void registerReceiver() {
        // compareAndSet makes concurrent callers agree on a single registration of the shared
        // static receiver.
        if (registered.compareAndSet(false, true)) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(receiver, intentFilter);
        }
    }

    private static void unregisterReceiver() {
        if (registered.compareAndSet(true, false)) {
            getContext().unregisterReceiver(receiver);
        }
    }
}
