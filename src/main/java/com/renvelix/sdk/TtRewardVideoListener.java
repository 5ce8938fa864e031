/*
 * Receives the TT reward video load result for one AdInfoData request. Errors and successes update
 * shared static flags in AdConstants that TtRewardTimeoutTask reads, are reported through
 * reportAdResult, and reach rewardAdListener when it is set. A loaded ad is stored on the manager
 * with a TtRewardInteractionListener and an AppDownloadLogger attached. Both are built from this
 * listener, so they can reach its manager and request.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

class TtRewardVideoListener implements TTAdNative.RewardVideoAdListener {
	
	
	
	final ADManager manager;
	final AdInfoData request;
	
	TtRewardVideoListener(ADManager manager, AdInfoData request){
		this.manager = manager;
		this.request = request;
	}
	@Override
	public void onError(int code, String message) {
		Logger.e("TTRewardVideoAD onError:" + code + "," + message);
		
		// Shared budget: from 3 after a success, three failures only set ttRewardFailed for the timeout
		// task, and the fourth reaches rewardAdListener.
		if (AdConstants.REMAINING_RETRIES > 0) {
			AdConstants.REMAINING_RETRIES --;
			AdConstants.ttRewardFailed = true;

		} else {
			if (manager.rewardAdListener != null) {
				manager.rewardAdListener.onError(code, message);
			}
		}
		// The failure is reported on every error, whatever the remaining budget.
		manager.reportAdResult(0, request.getChannelId(), request.getSdkType()+"", "TT\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff1a" + message);
		manager.ttAdNative = null;
	}

	@Override
	public void onRewardVideoCached() {
		Logger.d("TTRewardVideoAD onRewardVideoCached");
		if (manager.rewardAdListener != null) {
			manager.rewardAdListener.onRewardVideoCached();
		}
	}

	@Override
	public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
		// A success clears ttRewardFailed so the timeout task does nothing, and resets the budget to 3.
		AdConstants.interstitialReady = true;
        AdConstants.ttRewardFailed = false;
        AdConstants.REMAINING_RETRIES = 3;

		Logger.d("TTRewardVideoAD onRewardVideoAdLoad");
		
		manager.reportAdResult(1, request.getChannelId(), request.getSdkType()+"", "TT\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u52a0\u8f7d\u6210\u529f");
		
		
		// The ad is stored and its listeners are attached before rewardAdListener hears
		// onRewardVideoAdLoad, so manager.ttRewardVideoAd is already set when the app is notified.
		manager.ttRewardVideoAd = ttRewardVideoAd;
		manager.ttRewardVideoAd.setRewardAdInteractionListener(new TtRewardInteractionListener(this));
		manager.ttRewardVideoAd.setDownloadListener(new AppDownloadLogger(this));
		
		if (manager.rewardAdListener != null) {
			manager.rewardAdListener.onRewardVideoAdLoad();
		}
	}

}
