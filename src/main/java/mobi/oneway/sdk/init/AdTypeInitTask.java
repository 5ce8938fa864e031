package mobi.oneway.sdk.init;

import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.base.AdMonitor;
import mobi.oneway.sdk.common.constants.AdType;
import mobi.oneway.sdk.common.files.Logger;
import mobi.oneway.sdk.common.files.MainThreadUtils;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.webapp.WebAppHost;

/**
 * Init of one ad type: once the SDK is initialized, hands the type to the web app, which loads an
 * ad for it. A failure reaches the type's monitor on the main thread.
 */
public class AdTypeInitTask implements Runnable {

    final AdType adType;

    public AdTypeInitTask(AdType adType) {
        this.adType = adType;
    }

    @Override
    public void run() {
        try {
            // The web app must be initialized before it is asked to init a type.
            InitState.awaitInitialization();
            // The web app receives the enum name here, e.g. "rewarded", not the int value.
            WebAppHost.getInstance().invokeMethod("webview", "init", null, adType.name());
        } catch (Throwable throwable) {
            Logger.logError("Exception on init adType " + adType, throwable);
            // Posted so the monitor hears on the main thread; the message may be null.
            MainThreadUtils.post(new InitErrorReport(this, throwable.getMessage()));
        }
    }

    static class InitErrorReport implements Runnable {

        final AdTypeInitTask task;
        final String message;

        InitErrorReport(AdTypeInitTask task, String message) {
            this.task = task;
            this.message = message;
        }

        @Override
        public void run() {
            AdMonitor monitor = PlacementRegistry.getMonitor(this.task.adType);
            // A type with no registered monitor drops the error.
            if(monitor != null) {
                monitor.onSdkError(OnewaySdkError.INITIALIZE_FAILED, this.message);
            }

        }
    }
}
