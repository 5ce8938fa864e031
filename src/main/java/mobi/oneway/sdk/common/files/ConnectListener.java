/*
 * Callback for a change to a connected network type.
 */
package mobi.oneway.sdk.common.files;

import android.support.annotation.NonNull;

public interface ConnectListener {

    void onConnected(@NonNull NetworkType type);
}
