/*
 * Listener for the OW rewarded SDK, built with the entry whose channel id and SDK type label every
 * report. Ready and show both tell rewardAdListener that an ad has loaded. A finish grants the
 * reward, and an error spends one unit of the shared REMAINING_RETRIES budget.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import mobi.oneway.sdk.OWRewardedAdListener;
import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdkError;

/**
 * Relays OneWay reward video callbacks. owRewardFailed acts as the "not loaded" flag: cleared on
 * ready or show, set on error. RewardShowTask and OwRewardTimeoutTask read it.
 */
class OwRewardVideoListener implements OWRewardedAdListener {

    private final ADManager manager;
    private final AdInfoData adInfo;

    OwRewardVideoListener(ADManager mgr, AdInfoData info) {
        this.manager = mgr;
        this.adInfo = info;
    }

    @Override
    public void onAdReady() {
        Logger.d("OWRewardVideoAD onAdReady");
        AdConstants.owRewardFailed = false;
        if (manager.rewardAdListener != null) {
            manager.rewardAdListener.onRewardVideoAdLoad();
        }
    }

    @Override
    public void onAdShow(String s) {
        Logger.d("OWRewardVideoAD onAdShow");
        // Show also clears the flag and fires onRewardVideoAdLoad, and it resets the retry budget
        // shared by every network to 3.
        AdConstants.owRewardFailed = false;
        AdConstants.interstitialReady = true;
        AdConstants.REMAINING_RETRIES = 3;
        if (manager.rewardAdListener != null) {
            manager.rewardAdListener.onRewardVideoAdLoad();
        }
        manager.reportAdResult(1, adInfo.getChannelId(), adInfo.getSdkType() + "",
                "OW激励视频广告加载成功");
    }

    @Override
    public void onAdClick(String s) {
        Logger.d("OWRewardVideoAD onAdClick");
    }

    @Override
    public void onAdClose(String s, OnewayAdCloseType onewayAdCloseType) {
        // A close changes no state and tells no listener; the reward is granted only in
        // onAdFinish.
        Logger.d("OWRewardVideoAD onAdClose");
    }

    @Override
    public void onAdFinish(String s, OnewayAdCloseType onewayAdCloseType) {
        Logger.d("OWRewardVideoAD onAdFinish");
        // onRewardVerify is always passed true, whatever the close type.
        if (manager.rewardAdListener != null) {
            manager.rewardAdListener.onRewardVerify(true);
        }
        AdConstants.rewardCount++;
        AdConstants.reportCount++;
        manager.reportAdResult(1, adInfo.getChannelId(), adInfo.getSdkType() + "",
                "OW激励视频播放完成");
    }

    @Override
    public void onSdkError(OnewaySdkError onewaySdkError, String s) {
        Logger.e("OWRewardVideoAD onSdkError:" + onewaySdkError + ":" + s);
        // Once the budget reaches 0, errors are still reported but no longer set owRewardFailed or
        // notify rewardAdListener. For example, with a budget of 1, the first error drops it to 0
        // and notifies; a second error only sends the report.
        if (AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.REMAINING_RETRIES--;
            AdConstants.interstitialReady = true;
            AdConstants.owRewardFailed = true;
            if (manager.rewardAdListener != null) {
                manager.rewardAdListener.onError(-2, onewaySdkError + ":" + s);
            }
        }
        manager.reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "",
                "OW激励视频广告加载失败：" + onewaySdkError + ":" + s);
    }
}
