package mobi.oneway.sdk.init;

import android.app.Activity;

import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.base.AdMonitor;
import mobi.oneway.sdk.common.files.Logger;

import org.json.JSONObject;

public class ShowAdThread extends Thread {
    private Activity activity;
    private boolean muted;
    private String adType;
    private String placement;
    private AdMonitor monitor;

    public ShowAdThread(Activity activity, String adType, String placement, AdMonitor monitor, boolean playNativeEndCard) {
        this.activity = activity;
        this.adType = adType;
        this.placement = placement;
        this.muted = playNativeEndCard;
        this.monitor = monitor;
    }

    @Override
    public void run() {
        try {
            JSONObject options = new JSONObject();
            options.put("requestedOrientation", this.activity.getRequestedOrientation()); //screen orientation
            if (WebViewBridge.show(adType, options, placement, muted)) {
                Logger.logDebug("open BaseAdShowActivity ok.");
            } else {
                Logger.logErrorMessage("error on show ad video: webview.show timeout.");
                OnewaySdkImpl.reportShowError(this.monitor, OnewaySdkError.INTERNAL_ERROR, "error while showing ad", this.placement);
            }
        } catch (Throwable error) {
            Logger.logError("error on showing ad: ", error);
            OnewaySdkImpl.reportShowError(this.monitor, OnewaySdkError.SHOW_ERROR, "no such method while showing ad", this.placement);
        }

    }
}
