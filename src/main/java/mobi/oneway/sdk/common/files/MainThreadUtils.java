/*
 * Runs work on the main thread through one Handler bound to the main looper.
 */
package mobi.oneway.sdk.common.files;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {

    /**
     * Bound to the main looper when the class loads, so a runnable posted from any thread runs on
     * the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs at once when called on the main thread, else posts.
     */
    public static void runOnMainThread(Runnable runnable) {
        // A thread without a looper gets null here, so its runnable is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
