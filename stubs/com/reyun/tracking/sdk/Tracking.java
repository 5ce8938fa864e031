// Plain stand-in for the ReYun tracking SDK, which no registry serves: logs each call.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {
    private static final String TAG = "Tracking";

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        // Each call only writes a log line; nothing reaches the tracking service, unlike the real
        // SDK.
        Log.i(TAG, "initWithKeyAndChannelId appKey=" + appKey + " channelId=" + channelId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.i(TAG, "setLoginSuccessBusiness " + accountId);
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.i(TAG, "setRegisterWithAccountID " + accountId);
    }

    public static void exitSdk() {
        Log.i(TAG, "exitSdk");
    }
}
