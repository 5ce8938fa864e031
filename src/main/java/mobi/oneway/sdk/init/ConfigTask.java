/*
 * Background thread that drives the configuration state machine. Starting from ResetStep, it calls
 * next on each step in turn and logs the time each one took. It stops when a step returns null or
 * the thread is interrupted. It then logs the total time since OnewaySdkImpl.config set
 * configStartTime, and initializes the downloader.
 */
package mobi.oneway.sdk.init;

import mobi.oneway.sdk.core.SdkConfig;
import mobi.oneway.sdk.common.files.Logger;
import mobi.oneway.sdk.common.files.Downloader;

class ConfigTask extends Thread {
    static void logConfig(String content) {
        Logger.logDebug("Oneway Sdk config: " + content);
    }

    @Override
    public void run() {
        Logger.logDebug("ConfigTask running...");
        SdkConfig config = new SdkConfig();
        ConfigStep step = new ResetStep(config);

        // Interruption is checked only between steps; a step that is sleeping or blocked keeps
        // running until it returns.
        while (step != null && !isInterrupted()) {
            long startTime = System.currentTimeMillis();
            String processName = step.getClass().getSimpleName();
            step = step.next();
            long endTime = System.currentTimeMillis();
            Logger.logVerbose("Init process " + processName + " spend time: " + (endTime - startTime) + "ms");
        }

        long finalEndTime = System.currentTimeMillis();
        Logger.logDebug("Oneway Sdk config finish, spend time: " + (finalEndTime - OnewaySdkImpl.configStartTime) + " ms");
        // Runs whether configuration finished, halted or was interrupted.
        Downloader.init();
        Logger.logDebug("ConfigTask end, nextProcess: " + step + ", isCancelled: " + isInterrupted());
    }
}
