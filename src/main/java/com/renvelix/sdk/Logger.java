/*
 * Wraps android.util.Log and stays silent until log() is called; every output method returns early
 * while logEnabled is false. Messages pass through describe, and the one-argument forms use the
 * fixed ADSDK_LOG tag. deBug() only sets a flag that callers read through isDeBug; no output
 * method here checks it.
 */
package com.renvelix.sdk;

import android.util.Log;

import java.lang.reflect.Array;

public class Logger {
    private static final String TAG = "ADSDK_LOG";
    /**
     * Both flags are static and are only ever set to true in this class, so logging stays on for
     * the rest of the process once it is enabled.
     */
    private static boolean logEnabled = false;
    private static boolean debugEnabled = false;

    public static void log() {
        logEnabled = true;
    }

    public static boolean isLog() {
        return logEnabled;
    }

    public static boolean isDeBug() {
        return debugEnabled;
    }

    public static void deBug() {
        debugEnabled = true;
    }

    public static void i(Object msg) {
        if (!logEnabled) {
            return;
        }
        // describe returns a String. The empty-string concatenation that follows only guards the
        // Log call's String parameter.
        msg = describe(msg);
        Log.i(TAG, msg + "");
    }

    public static void v(Object msg) {
        if (!logEnabled) {
            return;
        }
        msg = describe(msg);
        Log.v(TAG, msg + "");
    }

    public static void e(Object msg) {
        if (!logEnabled) {
            return;
        }
        msg = describe(msg);
        Log.e(TAG, msg + "");
    }

    public static void w(Object msg) {
        if (!logEnabled) {
            return;
        }
        msg = describe(msg);
        Log.w(TAG, msg + "");
    }

    public static void d(Object msg) {
        if (!logEnabled) {
            return;
        }
        msg = describe(msg);
        Log.d(TAG, msg + "");
    }

    public static void i(String tag, Object msg) {
        if (!logEnabled) {
            return;
        }
        msg = describe(msg);
        Log.i(tag, msg + "");
    }

    public static void v(String tag, Object msg) {
        if (!logEnabled) {
            return;
        }
        msg = describe(msg);
        Log.v(tag, msg + "");
    }

    public static void e(String tag, Object msg) {
        if (!logEnabled) {
            return;
        }
        msg = describe(msg);
        Log.e(tag, msg + "");
    }

    public static void w(String tag, Object msg) {
        if (!logEnabled) {
            return;
        }
        msg = describe(msg);
        Log.w(tag, msg + "");
    }

    public static void d(String tag, Object msg) {
        if (!logEnabled) {
            return;
        }
        msg = describe(msg);
        Log.d(tag, msg + "");
    }

    private static String describe(Object obj) {
        if (obj == null) {
            return "null";
        }

        String type;
        Class clazz = obj.getClass();
        // isArray is true for primitive arrays too. getSimpleName then gives the type label, such
        // as "int[]".
        if (clazz.isArray()) {
            type = clazz.getSimpleName();
        } else {
            // A non-array is printed with its own toString.
            return obj + "";
        }
        StringBuilder sb = new StringBuilder(type);
        sb.append(" [ ");
        // Array.getLength and Array.get work on primitive and object arrays alike, boxing
        // primitive values. For example, int[]{1, 2} prints as "int[] [ 1, 2 ]". A nested array
        // prints with its default toString.
        int len = Array.getLength(obj);
        for (int i = 0; i < len; i++) {
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(Array.get(obj, i));
        }
        sb.append(" ]");
        return sb.toString();
    }

}
