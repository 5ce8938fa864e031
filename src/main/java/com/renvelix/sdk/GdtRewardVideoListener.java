/*
 * Receives GDT reward video callbacks for one AdInfoData request and forwards them to the
 * manager's rewardAdListener when it is set. Outcomes are reported through reportAdResult with the
 * request's channel and SDK type. Load success and errors update shared static fields in
 * AdConstants, which GdtRewardTimeoutTask reads. Closing or failing drops gdtRewardVideoAd, and a
 * close also dispatches the type 2 reward entry again.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

class GdtRewardVideoListener implements RewardVideoADListener {
	
	final ADManager manager;
	final AdInfoData request; 
	
	GdtRewardVideoListener(ADManager manager, AdInfoData request){
		this.manager = manager;
		this.request = request;
	}
	
	@Override
	public void onADLoad() {
		Logger.d("GDTRewardVideoAD onADLoad");
		// A success clears gdtRewardFailed so GdtRewardTimeoutTask does nothing, sets interstitialReady
		// and resets the budget to 3. The listener is notified before the report.
		AdConstants.gdtRewardFailed = false;
        AdConstants.interstitialReady = true;
        AdConstants.REMAINING_RETRIES = 3;
		if (manager.rewardAdListener != null) {
			manager.rewardAdListener.onRewardVideoAdLoad();
		}
		
		manager.reportAdResult(1, request.getChannelId(), request.getSdkType()+"", "GDT\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u52a0\u8f7d\u6210\u529f");
	}
	
	@Override
	public void onVideoCached() {
		Logger.d("GDTRewardVideoAD onVideoCached");
		if (manager.rewardAdListener != null) {
			manager.rewardAdListener.onRewardVideoCached();
		}
	}
	
	@Override
	public void onADShow() {
		Logger.d("GDTRewardVideoAD onADShow");
	}
	
	@Override
	public void onADExpose() {
		Logger.d("GDTRewardVideoAD onADExpose");
	}
	
	@Override
	public void onReward() {
		Logger.d("GDTRewardVideoAD onReward");
		if (manager.rewardAdListener != null) {
			manager.rewardAdListener.onRewardVerify(true);
		}
		
		// Both counters go up on every reward callback, whether or not a listener is set.
		AdConstants.rewardCount ++;
		AdConstants.drawSuccessCount ++;
		
		manager.reportAdResult(1, request.getChannelId(), request.getSdkType()+"", "GDT\u6fc0\u52b1\u89c6\u9891\u64ad\u653e\u5b8c\u6210");
	}
	
	@Override
	public void onADClick() {
		Logger.d("GDTRewardVideoAD onADClick");
	}
	
	@Override
	public void onVideoComplete() {
		Logger.d("GDTRewardVideoAD onVideoComplete");
	}
	
	@Override
	public void onADClose() {
		Logger.d("GDTRewardVideoAD onADClose");
		// The used instance is dropped before the type 2 dispatch, so it is not kept once the next
		// load is requested.
		manager.gdtRewardVideoAd = null;
		// 调取下一次广告数据
		manager.dispatchRewardAd(manager.findAdInfoByType(manager.rewardAdList, 2));
	}
	
	/**
	 * 广告加载失败
	 */
	@Override
	public void onError(AdError error) {
		Logger.e("GDTRewardVideoAD onError, error code:"
				+ error.getErrorCode() + ",error msg:" + error.getErrorMsg());
		// Only while the budget is above zero does an error mark gdtRewardFailed, spend one retry
		// and reach rewardAdListener; at zero it is only reported. Example: from 3, three errors
		// in a row bring it to 0, and the fourth skips the listener.
		if (AdConstants.REMAINING_RETRIES > 0) {
			AdConstants.interstitialReady = true;
			AdConstants.gdtRewardFailed = true;
			AdConstants.REMAINING_RETRIES --;
			if (manager.rewardAdListener != null) {
				manager.rewardAdListener.onError(error.getErrorCode(), error.getErrorMsg());
			}
		} 
		manager.reportAdResult(0, request.getChannelId(), request.getSdkType()+"", "GDT\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff1a" + error.getErrorMsg());
		manager.gdtRewardVideoAd = null;
	}
}
