/*
 * Shows toasts on the main thread, using SdkBase's context and the short duration by default.
 */
package mobi.oneway.sdk.common.files;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(String message) {
        showWithDuration(SdkBase.getContext(), message, Toast.LENGTH_SHORT);
    }

    /**
     * Shown on the main thread; nothing is shown without a context.
     */
    public static void showWithDuration(final Context context, final String message, final int duration) {
        if (context == null) {
            return;
        }
        // The toast is created and shown on the main thread; a call made there runs at once.
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, duration).show();
            }
        });
    }
}
