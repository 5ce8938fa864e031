/*
 * Passes callbacks from the JL video SDK for one reward request, held by the owning
 * JlRewardLoadTask, to rewardAdListener, reportAdResult and static AdConstants flags.
 * jlRewardFailed is the shared "not loaded" flag that RewardShowTask and JlRewardTimeoutTask read.
 * REMAINING_RETRIES is the retry budget shared with the other networks.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;

import com.uniplay.adsdk.VideoAdListener;

class JlRewardVideoListener implements VideoAdListener {

    private final JlRewardLoadTask owner;

    JlRewardVideoListener(JlRewardLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        Logger.d("JLRewardVideoAD onVideoAdReady");
        // A cleared jlRewardFailed is what lets RewardShowTask take its JL branch and keeps
        // JlRewardTimeoutTask from reloading.
        AdConstants.jlRewardFailed = false;
        // rewardAdListener may be null, so every call on it in this class is guarded.
        if (owner.manager.rewardAdListener != null) {
            owner.manager.rewardAdListener.onRewardVideoAdLoad();
        }
    }

    @Override
    public void b() {
        Logger.d("JLRewardVideoAD onVideoAdStart");
        AdConstants.jlRewardFailed = false;
        AdConstants.interstitialReady = true;
        // b() restores the shared retry budget to 3 for all networks.
        AdConstants.REMAINING_RETRIES = 3;
        // Channel and SDK type come from the owner's request, not from AdConstants as in the
        // splash listeners.
        owner.manager.reportAdResult(1, owner.request.getChannelId(), owner.request.getSdkType() + "",
                "JL激励视频广告加载成功");
    }

    @Override
    public void a(int i, int i1) {
        // Only calls whose first argument is 0 are logged; any other value is ignored.
        if (i == 0) {
            Logger.d("JLRewardVideoAD onVideoAdProgress:" + i + "," + i1);
        }
    }

    @Override
    public void a(String s) {
        Logger.e("JLRewardVideoAD onVideoAdFailed:" + s);
        AdConstants.interstitialReady = true;
        AdConstants.jlRewardFailed = true;
        AdConstants.REMAINING_RETRIES--;
        if (owner.manager.rewardAdListener != null) {
            owner.manager.rewardAdListener.onError(-2, s);
        }
        owner.manager.reportAdResult(0, owner.request.getChannelId(), owner.request.getSdkType() + "",
                "JL激励视频广告加载失败：" + s);
    }

    @Override
    public void c() {
        Logger.d("JLRewardVideoAD onVideoAdComplete");
        if (owner.manager.rewardAdListener != null) {
            owner.manager.rewardAdListener.onRewardVerify(true);
        }
        AdConstants.rewardCount++;
        AdConstants.errorCount++;
        owner.manager.reportAdResult(1, owner.request.getChannelId(), owner.request.getSdkType() + "",
                "JL激励视频播放完成");
    }

    @Override
    public void d() {
        Logger.d("JLRewardVideoAD onVideoAdClose");
        // d() hands the type-3 entry from rewardAdList to dispatchRewardAd.
        owner.manager.dispatchRewardAd(owner.manager.findAdInfoByType(owner.manager.rewardAdList, 3));
    }
}
