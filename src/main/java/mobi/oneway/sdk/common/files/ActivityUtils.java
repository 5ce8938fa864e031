/*
 * View and context helpers: finding the activity behind a context, detaching a view from its
 * parent, and checking whether a view is attached to a window.
 */
package mobi.oneway.sdk.common.files;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ActivityUtils {

    /**
     * The activity the context is or wraps, or null.
     */
    public static Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up. A context that is not a
        // wrapper ends the loop and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A parent that is not a ViewGroup, or no parent at all, leaves the view as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static boolean isViewAttached(View view) {
        // A view has a window token only while it is attached to a window.
        return view != null && view.getWindowToken() != null;
    }
}
