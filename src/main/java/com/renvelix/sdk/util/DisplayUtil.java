/*
 * Converts a pixel size to dp for the current screen density.
 */
package com.renvelix.sdk.util;

import android.content.Context;

public class DisplayUtil {

    /**
     * px转dp：按屏幕密度换算，四舍五入
     */
    public static int convertSize(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value: 100 px at density 3.0 gives
        // 33.33 + 0.5 = 33.83, which casts to 33.
        return (int) (px / density + 0.5f);
    }
}
