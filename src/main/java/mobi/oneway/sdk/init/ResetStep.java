/*
 * First configuration step. It initializes DataInitializer and the advertising-id helper, then
 * chooses a path. If a cache key is set or the cached web app file exists, it goes straight to
 * CreateWebAppStep and leaves the update to InitState's delayed refresh. Otherwise it marks the
 * config as pending and downloads it through LoadConfigStep. Any Throwable halts configuration.
 */
package mobi.oneway.sdk.init;

import mobi.oneway.sdk.core.AppContext;
import mobi.oneway.sdk.core.CacheDirectory;
import mobi.oneway.sdk.core.SdkConfig;
import mobi.oneway.sdk.common.files.FileUtils;
import mobi.oneway.sdk.data.DataInitializer;

class ResetStep extends ConfigStep {
    private SdkConfig config;

    ResetStep(SdkConfig config) {
        this.config = config;
    }

    @Override
    public ConfigStep next() {
        try {
            DataInitializer.init(AppContext.getAppContext());
            // Blocks this config thread until the advertising-id service connects, when the bind
            // succeeds.
            AdvertisingIdHelper.init(AppContext.getAppContext());
            if (CacheDirectory.cacheKey != null || FileUtils.fileExists(CacheDirectory.getWebAppPath())) {
                return new CreateWebAppStep(config);
            }

            // Must be set before initialization completes, so that markInitialized skips the
            // refresh for a freshly downloaded web app.
            InitState.setConfigPending();
            return new LoadConfigStep(config);
        } catch (Throwable throwable) {
            return new HaltStep("ConfigProcessReset", throwable);
        }
    }
}
