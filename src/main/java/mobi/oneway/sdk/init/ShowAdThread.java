/*
 * Shows one ad away from the caller's thread. InitState's pool runs it as a Runnable; it is not
 * started as its own thread. It sends the activity's requested orientation, with the placement,
 * tracking extras and end-card flag, to WebViewBridge.show, which waits for the web app to
 * confirm. A timeout is reported as INTERNAL_ERROR and any thrown error as SHOW_ERROR, both
 * through OnewaySdkImpl.reportShowError.
 */
package mobi.oneway.sdk.init;

import android.app.Activity;

import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.base.AdMonitor;
import mobi.oneway.sdk.common.files.Logger;

import org.json.JSONObject;

public class ShowAdThread extends Thread {
    private Activity activity;
    private boolean playNativeEndCard;
    private String placementId;
    private String trackingExtras;
    private AdMonitor monitor;

    public ShowAdThread(Activity activity, String placementId, String trackingExtras, AdMonitor monitor, boolean playNativeEndCard) {
        this.activity = activity;
        this.placementId = placementId;
        this.trackingExtras = trackingExtras;
        this.playNativeEndCard = playNativeEndCard;
        this.monitor = monitor;
    }

    @Override
    public void run() {
        try {
            JSONObject options = new JSONObject();
            options.put("requestedOrientation", this.activity.getRequestedOrientation()); //screen orientation
            // show returns false when no OK callback opened its latch within the configured
            // timeout.
            if (WebViewBridge.show(placementId, options, trackingExtras, playNativeEndCard)) {
                Logger.logDebug("open BaseAdShowActivity ok.");
            } else {
                Logger.logErrorMessage("error on show ad video: webview.show timeout.");
                OnewaySdkImpl.reportShowError(this.monitor, OnewaySdkError.INTERNAL_ERROR, "error while showing ad", this.trackingExtras);
            }
        } catch (Throwable error) {
            Logger.logError("error on showing ad: ", error);
            // Every Throwable lands here, including JSON errors and a failed reflective lookup,
            // and all are reported with the same message.
            OnewaySdkImpl.reportShowError(this.monitor, OnewaySdkError.SHOW_ERROR, "no such method while showing ad", this.trackingExtras);
        }

    }
}
