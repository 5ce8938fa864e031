package mobi.oneway.sdk.common;

import android.content.Context;

/**
 * Holds the application context the common helpers use.
 */
public class CommonBootstrap {
    private static Context context;

    public static void init(Context context) {
        // Keeping only the application context means the static field does not hold an activity.
        CommonBootstrap.context = context.getApplicationContext();
    }

    public static Context getContext() {
        // Null until init has run.
        return context;
    }
}
