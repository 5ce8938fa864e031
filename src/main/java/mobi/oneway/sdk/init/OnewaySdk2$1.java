package mobi.oneway.sdk.init;

import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.base.AdMonitor;

/**
 * Reports a show error to the monitor; the tracking extras are not part of the report.
 */
class OnewaySdk2$1 implements Runnable {

    final AdMonitor monitor;
    final OnewaySdkError code;
    final String message;

    OnewaySdk2$1(AdMonitor monitor, OnewaySdkError code, String message, String trackingExtras) {
        this.monitor = monitor;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        monitor.onSdkError(code, message);
    }
}
