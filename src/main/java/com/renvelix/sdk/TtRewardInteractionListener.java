/*
 * Handles playback events of a loaded TT reward video through its parent TtRewardVideoListener,
 * which supplies the manager and the request whose channel and SDK type go into each report. A
 * close dispatches the type 1 reward entry for the next load. A playback error reaches
 * rewardAdListener with code -3 and is reported as a failure, and a reward verification is
 * forwarded, counted and reported as a success.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvelix.sdk.model.AdConstants;

class TtRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener{
	
	final TtRewardVideoListener parent;
	TtRewardInteractionListener(TtRewardVideoListener parent ){
		this.parent = parent;
	}
	@Override
	public void onAdShow() {
		Logger.d("TTRewardVideoAD onAdShow");
	}

	@Override
	public void onAdVideoBarClick() {
		Logger.d("TTRewardVideoAD onAdVideoBarClick");
	}

	@Override
	public void onAdClose() {
		Logger.d("TTRewardVideoAD onAdClose");
		parent.manager.ttAdNative = null;
		// 调取下一次广告数据
        parent.manager.dispatchRewardAd(parent.manager.findAdInfoByType(parent.manager.rewardAdList, 1));
	}

	@Override
	public void onVideoComplete() {
		Logger.d("TTRewardVideoAD onVideoComplete");
	}

	@Override
	public void onVideoError() {
		Logger.e("TTRewardVideoAD onVideoError");
		if (parent.manager.rewardAdListener != null) {
			parent.manager.rewardAdListener.onError(-3, "Video Error");
		}
		parent.manager.reportAdResult(0, parent.request.getChannelId(), parent.request.getSdkType()+"", "TT\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u89c6\u9891\u64ad\u653e\u51fa\u9519");
	}

	@Override
	public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
		Logger.d("TTRewardVideoAD onRewardVerify " + 
				"\nrewardVerify:" + rewardVerify);

		if (parent.manager.rewardAdListener != null) {
			parent.manager.rewardAdListener.onRewardVerify(rewardVerify);
		}
		// Both counters grow on every verification callback, even when rewardVerify is false.
		AdConstants.rewardCount ++;
		AdConstants.expressSuccessCount ++;
		parent.manager.reportAdResult(1, parent.request.getChannelId(), parent.request.getSdkType()+"", "TT\u6fc0\u52b1\u89c6\u9891\u64ad\u653e\u5b8c\u6210");
	}
}
