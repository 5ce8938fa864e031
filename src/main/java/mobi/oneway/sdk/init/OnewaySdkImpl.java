/*
 * Public entry points of the SDK. config validates its arguments and the environment, stores the
 * app context and key, and starts ConfigTask at most once; each rejection is reported through
 * InitState.onInitError. isReady combines the configured flag with InitState's initialized flag.
 * show checks the activity and placement readiness, then runs ShowAdThread on InitState's pool.
 * reportShowError delivers failures to the ad type's monitor on the main thread.
 */
package mobi.oneway.sdk.init;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.core.AppContext;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.core.SdkEnvironmentChecker;
import mobi.oneway.sdk.base.AdMonitor;
import mobi.oneway.sdk.common.CommonBootstrap;
import mobi.oneway.sdk.common.constants.AdType;
import mobi.oneway.sdk.common.files.Logger;
import mobi.oneway.sdk.common.files.MainThreadUtils;

public class OnewaySdkImpl {

    /**
     * Flipped by compareAndSet in config, so only the first call that passes every check starts
     * ConfigTask; it is never reset.
     */
    private static final AtomicBoolean configured = new AtomicBoolean(false);
    /**
     * Set at the start of every config call, including rejected or repeated ones; ConfigTask
     * measures total configuration time from it.
     */
    public static long configStartTime;

    public static boolean isSupported() {
        // GINGERBREAD is API level 9.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static void show(Activity context, AdType adType, String trackingExtras, boolean playNativeEndCard) {
        // Looked up first, so that a null-activity error can still be reported to the monitor.
        AdMonitor listener = PlacementRegistry.getMonitor(adType);

        if (context == null) {
            reportShowError(listener, OnewaySdkError.INVALID_ARGUMENT, "Activity must not be null", trackingExtras);
            return;
        }

        String placement = PlacementRegistry.getPlacementId(adType);

        // A placement that is not ready fails at once with SHOW_ERROR instead of waiting.
        if (!PlacementRegistry.isPlacementReady(placement)) {
            reportShowError(listener, OnewaySdkError.SHOW_ERROR, "AdType [" + adType + "] is not ready", trackingExtras);
            return;
        }

        Logger.logInfo("Oneway Sdk showing an campaign video by adType:" + adType);
        AppContext.setActivity(context);
        InitState.runAsync(new ShowAdThread(context, placement, trackingExtras, listener, playNativeEndCard));
    }

    static void reportShowError(AdMonitor adMonitor, OnewaySdkError code, String description, String trackingExtras) {
        String errorMessage = "Oneway Sdk failed: " + description;
        Logger.logErrorMessage(errorMessage);
        // With no monitor, the error is only logged.
        if (adMonitor == null) {
            Logger.logWarn("warning: listener is null on handle show error: " + errorMessage);
        } else {
            // Posted so that the monitor's onSdkError runs on the main thread rather than on the
            // caller's thread or the display thread.
            MainThreadUtils.post(new ShowErrorReport(adMonitor, code, errorMessage, trackingExtras));
        }
    }

    public static void config(Activity activity, String appKey) {
        configStartTime = System.currentTimeMillis();
        // The checks run in this order and only the first failure is reported; the app context is
        // stored only once all three pass.
        if (!isSupported()) {
            InitState.onInitError(OnewaySdkError.INITIALIZE_FAILED, "Not support.");
        } else if (TextUtils.isEmpty(appKey)) {
            InitState.onInitError(OnewaySdkError.INVALID_ARGUMENT, "Empty AppId.");
        } else if (activity == null) {
            InitState.onInitError(OnewaySdkError.INVALID_ARGUMENT, "Null activity");
        } else {
            AppContext.setAppContext(activity.getApplicationContext());
            CommonBootstrap.init(activity.getApplicationContext());
            // A failed environment check is reported before the once-only flag is touched, so a
            // later call can still start configuration.
            if (!SdkEnvironmentChecker.isEnvironmentValid()) {
                InitState.onInitError(OnewaySdkError.INIT_SANITY_CHECK_FAIL, "Config Oneway Sdk : runtime check failed");
            } else if (!configured.compareAndSet(false, true)) {
                Logger.logWarn("OnewaySdk config error: config method has been called.");
            } else {
                Logger.logInfo("Config Oneway Sdk 2.2.1 with app id " + appKey + " in debug mode.");
                AppContext.setAppKey(appKey);
                new ConfigTask().start();
            }
        }
    }

    public static boolean isConfigured() {
        return configured.get();
    }

    public static boolean isReady() {
        // Logs a different error for each missing stage: not configured, or configured but not yet
        // initialized.
        if (checkConfigured()) {
            if (InitState.isInitialized()) {
                return true;
            }
            Logger.logErrorMessage("OneWay sdk has not been initialized.");
        }

        return false;
    }

    public static boolean checkConfigured() {
        if (!isConfigured()) {
            Logger.logErrorMessage("OneWay sdk has not been configured, please invoke OnewaySdk.config() method first.");
            return false;
        }

        return true;
    }

    /**
     * Reports a show error to the monitor; the tracking extras are not part of the report.
     */
    static class ShowErrorReport implements Runnable {

        final AdMonitor monitor;
        final OnewaySdkError code;
        final String message;

        ShowErrorReport(AdMonitor monitor, OnewaySdkError code, String message, String trackingExtras) {
            this.monitor = monitor;
            this.code = code;
            this.message = message;
        }

        @Override
        public void run() {
            monitor.onSdkError(code, message);
        }
    }
}
