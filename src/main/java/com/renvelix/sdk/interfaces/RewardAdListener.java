/*
 * Reports whether the reward was verified, load and cache progress, or an error code with its
 * message.
 */
package com.renvelix.sdk.interfaces;

/**
 * Reward video callbacks of ADManager.showRewardVideoAD.
 */
public interface RewardAdListener {
    void onRewardVerify(boolean verify);

    void onError(int code, String msg);

    void onRewardVideoAdLoad();

    void onRewardVideoCached();
}
