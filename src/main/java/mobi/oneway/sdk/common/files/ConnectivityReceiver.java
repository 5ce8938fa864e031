/*
 * Receives system connectivity broadcasts, reads the current network type, and passes it to every
 * registered listener; a drop to none reaches only listeners that also implement the disconnect
 * interface.
 */
package mobi.oneway.sdk.common.files;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Set;

class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkType type = NetworkUtils.getNetworkType();
        Logger.logInfo("DemoKit connectivity state change: " + type);
        // ConnectCallback removes itself inside onConnected, and the concurrent map's key view
        // tolerates that change during iteration without throwing.
        Set<ConnectListener> listeners = NetworkUtils.listeners.keySet();
        for (ConnectListener l : listeners) {
            if (type != NetworkType.none) {
                l.onConnected(type);
            } else {
                if (l instanceof DisconnectListener) {
                    ((DisconnectListener) l).onDisconnected();
                }
            }
        }
    }
}
