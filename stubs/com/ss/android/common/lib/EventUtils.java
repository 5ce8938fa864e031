// Plain stand-in for the analytics event SDK that EventUtils comes from, which no registry serves:
// logs each call.
package com.ss.android.common.lib;

import android.util.Log;

public class EventUtils {
    public static void setRegister(String method, boolean success) {
        Log.i("EventUtils", "setRegister method=" + method + " success=" + success);
    }
}
