/*
 * Forwards DownloadManager completion broadcasts to Downloader.onDownloadComplete and logs any
 * Throwable, so it never escapes onReceive.
 */
package mobi.oneway.sdk.common.files;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Downloader.onDownloadComplete(context, intent);
        } catch (Throwable e) {
            Logger.logError("Exception on download receiver.", new Exception(e));
        }
    }
}
