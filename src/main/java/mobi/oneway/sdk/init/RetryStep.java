/*
 * Waits 10 seconds, then returns the step it wraps so that step runs again. An interrupted sleep
 * is only logged, and the wrapped step is still returned.
 */
package mobi.oneway.sdk.init;

import mobi.oneway.sdk.common.files.Logger;

class RetryStep extends ConfigStep {
    ConfigStep nextStep;

    RetryStep(ConfigStep start) {
        this.nextStep = start;
    }

    @Override
    public ConfigStep next() {
        ConfigTask.logConfig("retrying in 10 seconds");
        try {
            Thread.sleep(10000L);
        } catch (InterruptedException e) {
            Logger.logError("Config retry interrupted", e);
        }
        return this.nextStep;
    }
}
