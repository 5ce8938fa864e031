/*
 * Last configuration step: creates the web app host from the loaded config and ends the sequence
 * with null. Any Throwable instead becomes a HaltStep, which reports the error.
 */
package mobi.oneway.sdk.init;

import mobi.oneway.sdk.core.SdkConfig;
import mobi.oneway.sdk.webapp.WebAppHost;
import mobi.oneway.sdk.common.files.Logger;

class CreateWebAppStep extends ConfigStep {
    private SdkConfig config;

    CreateWebAppStep(SdkConfig config) {
        this.config = config;
    }

    @Override
    public ConfigStep next() {
        ConfigTask.logConfig("creating h5");
        try {
            WebAppHost.create(this.config);
        } catch (Throwable throwable) {
            Logger.logError("Exception on config process Create.", throwable);
            return new HaltStep("Create webapp", throwable);
        }
        return null;
    }
}
