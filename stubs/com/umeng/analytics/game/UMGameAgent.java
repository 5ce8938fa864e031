// Plain stand-in for the Umeng game analytics SDK, which no registry serves: logs each call.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
    public static void init(Context context) {
        Log.i("UMGameAgent", "init " + context.getPackageName());
    }
}
