/*
 * Pauses configuration after repeated failures until the network layer reports a connection event,
 * then returns the failed step so it runs again. Each call registers a new listener with
 * NetworkUtils, which opens a condition variable on its callback. If no callback comes within 60
 * seconds, the step turns into a HaltStep.
 */
package mobi.oneway.sdk.init;

import android.os.ConditionVariable;

import mobi.oneway.sdk.common.files.ConnectCallback;
import mobi.oneway.sdk.common.files.Logger;
import mobi.oneway.sdk.common.files.NetworkUtils;

class WaitConnectionStep extends ConfigStep {
    private Throwable cause;
    private ConfigStep nextStep;

    WaitConnectionStep(Throwable throwable, ConfigStep retryStep) {
        this.cause = throwable;
        this.nextStep = retryStep;
    }

    @Override
    public ConfigStep next() {
        Logger.logErrorMessage("Oneway Sdk config error: " + this.cause + ", waiting for connection events");
        final ConditionVariable conditionVariable = new ConditionVariable();
        NetworkUtils.addListener(new ConnectCallback() {
            @Override
            public void onWifiChecked(boolean isWifi) {
                // Either value of isWifi counts; any report ends the wait.
                conditionVariable.open();
            }
        });

        // 60L * 1000 ms is 60 seconds; block returns true only if the variable was opened within
        // that time.
        boolean unblocked = conditionVariable.block(60L * 1000);
        if (unblocked) {
            return this.nextStep;
        } else {
            return new HaltStep("network error", new Exception("No connected events within the timeout!"));
        }
    }
}
