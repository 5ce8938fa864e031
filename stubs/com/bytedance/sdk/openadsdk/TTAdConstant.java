// Plain stand-in for the TT (Pangle/ByteDance open ad) SDK, used because the real SDK is not
// available from a registry. It only has the members the app calls or implements.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int NETWORK_STATE_WIFI = 1;
    public static final int NETWORK_STATE_3G = 2;

    /** Interaction type of an ad that downloads an app when clicked. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 1;

    private TTAdConstant() {
    }
}
