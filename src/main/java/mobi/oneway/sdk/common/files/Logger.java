/*
 * Writes tagged Android log lines controlled by two static switches; with debug on, messages are
 * wrapped in LogTrace so the output is prefixed with the calling frames. Warnings and errors are
 * written whatever the switches say, while info, debug and logVerboseArgs output appears only when
 * debug is on.
 */
package mobi.oneway.sdk.common.files;

import android.util.Log;

/**
 * Add debug control mark into trace message and verbose message
 */
public class Logger {

    private static boolean debugEnabled = false;
    private static boolean verboseEnabled = false;

    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isVerboseEnabled() {
        return verboseEnabled;
    }

    public static void logWarn(String content) {
        if (!debugEnabled) {
            Log.w("DemoKit", content);
        } else {
            Log.w("DemoKit", new LogTrace(content).toString());
        }
    }

    public static void logInfo(String content) {
        if (debugEnabled) {
            Log.i("DemoKit", new LogTrace(content).toString());
        }
    }

    public static void logDebug(String content) {
        if (debugEnabled) {
            Log.d("DemoKit", new LogTrace(content).toString());
        }
    }

    public static void logVerbose(Object content) {
        if (verboseEnabled) {
            Log.v("DemoKit-", "" + content);
        }
    }

    public static void logVerboseArgs(Object... values) {
        // Controlled by debugEnabled rather than verboseEnabled, unlike logVerbose.
        if (debugEnabled) {
            String message = StringUtils.concat(values);
            Log.v("DemoKit", new LogTrace(message).toString());
        }
    }

    public static void logErrorMessage(String content) {
        // Logged whatever either switch says, and always with the caller frames.
        Log.e("DemoKit", new LogTrace(content).toString());
    }

    public static void logError(String content, Throwable throwable) {
        Log.e("DemoKit", content, throwable);
    }

}
