/*
 * Terminal error step: logs which step failed and why, reports INITIALIZE_FAILED through
 * InitState.onInitError so that waiting callers are released, and returns null to end the
 * sequence.
 */
package mobi.oneway.sdk.init;

import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.common.files.Logger;

class HaltStep extends ConfigStep {
    String step;
    Throwable cause;

    HaltStep(String step, Throwable throwable) {
        this.step = step;
        this.cause = throwable;
    }

    @Override
    public ConfigStep next() {
        Logger.logErrorMessage("Oneway Sdk config: halting config in " + this.step + ": " + this.cause);
        InitState.onInitError(OnewaySdkError.INITIALIZE_FAILED, "Config failed in " + this.step + ": " + this.cause);
        return null;
    }
}
