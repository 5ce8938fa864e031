/*
 * Validates or downloads the cached web app through InitState.prepareWebView, then moves on to
 * CreateWebAppStep. Failures follow the same rules as LoadConfigStep: two 10-second retries, then
 * WaitConnectionStep, which returns this step with its counter unchanged.
 */
package mobi.oneway.sdk.init;

import mobi.oneway.sdk.core.SdkConfig;
import mobi.oneway.sdk.common.files.Logger;

class LoadWebStep extends ConfigStep {
    private int retryCount = 0;
    private SdkConfig config;

    LoadWebStep(SdkConfig config) {
        this.config = config;
    }

    @Override
    public ConfigStep next() {
        ConfigTask.logConfig("loading h5 from " + config.getWebViewUrl());

        try {
            InitState.prepareWebView(this.config);
            return new CreateWebAppStep(this.config);
        } catch (Throwable throwable) {
            Logger.logError("Exception on config process Load Web.", throwable);
            // Example: failures on attempts one and two yield RetryStep with counts 1 and 2; the
            // third yields WaitConnectionStep.
            if (retryCount >= 2) {
                return new WaitConnectionStep(throwable, this);
            } else {
                retryCount++;
                return new RetryStep(this);
            }
        }
    }
}
