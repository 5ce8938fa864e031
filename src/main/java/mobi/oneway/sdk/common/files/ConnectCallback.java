/*
 * Turns connectivity changes into a one-shot wifi-or-not answer: the first connection event
 * unregisters the callback before reporting.
 */
package mobi.oneway.sdk.common.files;

import android.support.annotation.NonNull;

public abstract class ConnectCallback implements ConnectListener {

    public abstract void onWifiChecked(boolean isWifi);

    @Override
    public void onConnected(@NonNull NetworkType type) {
        NetworkUtils.removeListener(this);
        onWifiChecked(NetworkType.wifi.equals(type));
    }
}
