/*
 * Loads the SDK configuration and moves on to LoadWebStep. A failure is retried through RetryStep
 * twice, 10 seconds apart. The third failure in a row hands control to WaitConnectionStep, which
 * returns this same step once the network reports.
 */
package mobi.oneway.sdk.init;

import mobi.oneway.sdk.core.SdkConfig;
import mobi.oneway.sdk.common.files.Logger;

class LoadConfigStep extends ConfigStep {
    private int retryCount = 0;
    private SdkConfig config;

    LoadConfigStep(SdkConfig config) {
        this.config = config;
    }

    @Override
    public ConfigStep next() {
        ConfigTask.logConfig("load configuration from https://cdn.advendor.example/webview/2.2.1/release/config.json");

        try {
            this.config.load();
            return new LoadWebStep(this.config);
        } catch (Throwable throwable) {
            Logger.logError("Exception on load config.", throwable);
            // retryCount is never reset, so after a connection wait each new failure goes straight
            // back to waiting.
            if (retryCount >= 2) {
                return new WaitConnectionStep(throwable, this);
            } else {
                retryCount++;
                return new RetryStep(this);
            }
        }
    }
}
