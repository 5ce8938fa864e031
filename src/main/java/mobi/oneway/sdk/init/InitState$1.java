package mobi.oneway.sdk.init;

import mobi.oneway.sdk.core.SdkConfig;
import mobi.oneway.sdk.common.files.Logger;

/**
 * Posted when the web app was started from the cached file: fetches the config again and
 * refreshes the cached web app for the next start.
 */
class InitState$1 implements Runnable {

    @Override
    public void run() {
        InitState.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    SdkConfig config = new SdkConfig();
                    config.load();
                    InitState.prepareWebView(config);
                } catch (Throwable throwable) {
                    Logger.logError("Exception on update web app.", throwable);
                }
            }
        });
    }
}
