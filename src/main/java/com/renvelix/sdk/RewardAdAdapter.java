/*
 * Logs each reward-video callback for testActivity without acting on it, at warning level except
 * onError, which logs at error level. The verify flag and the error code and message are not
 * logged.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.interfaces.RewardAdListener;

class RewardAdAdapter implements RewardAdListener {
    final testActivity activity;

    RewardAdAdapter(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardVerify(boolean verify) {
        Logger.w("VADClick onRewardVerify");
    }

    @Override
    public void onRewardVideoCached() {
        Logger.w("VADClick onRewardVideoCached");
    }

    @Override
    public void onRewardVideoAdLoad() {
        Logger.w("VADClick onRewardVideoAdLoad");
    }

    @Override
    public void onError(int code, String msg) {
        Logger.e("VADClick onError");
    }
}
