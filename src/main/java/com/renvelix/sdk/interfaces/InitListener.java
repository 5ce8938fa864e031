package com.renvelix.sdk.interfaces;

/**
 * Result of ADManager.init: the config server answered with status 0, or the init failed.
 */
public interface InitListener {
    /**
     * testActivity moves to the UI thread with runOnUiThread before touching views here.
     */
    void initSuccess();

    void initFail(String msg);
}
