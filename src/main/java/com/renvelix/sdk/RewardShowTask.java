/*
 * Plays whichever reward video was loaded, using manager fields for the TT and GDT ad objects and
 * AdConstants flags for JL, OW and LM. A successful branch sets manager.rewardListReady. The TT
 * and GDT branches also null their ad object so it cannot be shown twice. A GDT ad close to expiry
 * is removed from rewardAdList and the next candidate is dispatched.
 */
package com.renvelix.sdk;

import android.os.SystemClock;

import com.renvelix.sdk.model.AdConstants;

import com.uniplay.adsdk.VideoAd;

import mobi.oneway.sdk.OWRewardedAd;

/**
 * Runs a show request on the UI side. The cached network tag rewardSdkName selects exactly one
 * branch. Each branch also checks that network's loaded flag and a second enabling flag. When no
 * branch matches, the user is told to load an ad first.
 */
class RewardShowTask implements Runnable {
    private final ADManager manager;
    RewardShowTask(ADManager mgr) { this.manager = mgr; }
    @Override
    public void run() {
        // equals is called on rewardSdkName, so that field must be non-null when this runs.
        if (AdConstants.rewardSdkName.equals("TT") && manager.ttRewardVideoAd != null
                && !AdConstants.ttRewardFailed && AdConstants.ttRewardRequested) {
            Logger.d("TT showRVAD");
            manager.showToastIfLog("头条广告");
            manager.ttRewardVideoAd.showRewardVideoAd(ADManager.activity);
            manager.rewardListReady = true;
            manager.ttRewardVideoAd = null;
        } else if (AdConstants.rewardSdkName.equals("GDT") && manager.gdtRewardVideoAd != null
                && !AdConstants.gdtRewardFailed && AdConstants.gdtRewardRequested) {
            // If hasShown() is true the ad was already played; an error is logged and nothing is
            // dispatched.
            if (!manager.gdtRewardVideoAd.hasShown()) {
                // only show if the ad stays valid for at least one more minute
                long delta = 1000 * 60;
                // Example: with an expiry of 600000 ms and a delta of 60000, the ad shows only
                // while elapsedRealtime is below 540000.
                if (SystemClock.elapsedRealtime() < (manager.gdtRewardVideoAd.getExpireTimestamp() - delta)) {
                    Logger.d("GDT showRVAD");
                    manager.showToastIfLog("广点通广告");
                    manager.gdtRewardVideoAd.showAD();
                    manager.gdtRewardVideoAd = null;
                    manager.rewardListReady = true;
                } else {
                    Logger.e("激励视频广告已过期，请再次请求广告后进行广告展示！");
                    // The expired type-3 entry is removed first, then the type-2 entry is
                    // dispatched as its replacement.
                    manager.removeAdInfo(manager.findAdInfoByType(manager.rewardAdList, 3));
                    manager.dispatchRewardAd(manager.findAdInfoByType(manager.rewardAdList, 2));
                }
            } else {
                Logger.e("此条广告已经展示过，请再次请求广告后进行广告展示！");
            }
        } else if (AdConstants.rewardSdkName.equals("JL") && !AdConstants.jlRewardFailed && AdConstants.jlRewardRequested) {
            Logger.d("JL showRVAD");
            manager.showToastIfLog("聚量广告");
            // JL and OW show through static calls, so only their flags gate these branches.
            VideoAd.f().k();
            manager.rewardListReady = true;
        } else if (AdConstants.rewardSdkName.equals("OW") && !AdConstants.owRewardFailed && AdConstants.owRewardRequested) {
            Logger.d("OW showRVAD");
            manager.showToastIfLog("OneWay广告");
            OWRewardedAd.show(ADManager.activity);
            manager.rewardListReady = true;
        } else if (AdConstants.rewardSdkName.equals("LM") && !AdConstants.lmRewardFailed && AdConstants.lmRewardRequested) {
            Logger.d("LM showRVAD");
            manager.showToastIfLog("蓝莓广告");
            manager.playLMRewardVideo();
            manager.rewardListReady = true;
        } else {
            manager.showToastIfLog(
                    "成功加载广告后再进行广告展示！SDK_TYPE_RVAD：" + AdConstants.rewardSdkName);
            Logger.e("成功加载广告后再进行广告展示！");
        }
    }
}
