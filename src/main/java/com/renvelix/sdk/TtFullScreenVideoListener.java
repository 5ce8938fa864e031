package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

/**
 * Load callback for one TT full-screen request; the request is kept only to report its channel and
 * SDK type.
 */
class TtFullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
	
	
	final ADManager manager;
	final AdInfoData request;
	
	TtFullScreenVideoListener(ADManager manager, AdInfoData request){
		this.manager = manager;
		this.request = request;
	}			
	@Override
	public void onError(int code, String message) {
		Logger.e("TTVideoAD onError : code = " + code + ",message = " + message);

		// REMAINING_RETRIES is shared static state. It is 3 after a success, the next three
		// failures bring it to 0 without telling videoAdListener, and only the fourth is
		// forwarded. ttVideoFailed marks the load as failed for TtFullScreenTimeoutTask.
		if (AdConstants.REMAINING_RETRIES > 0) {
			AdConstants.REMAINING_RETRIES --;
			AdConstants.ttVideoFailed = true;
		} else {
			if (manager.videoAdListener != null) {
				manager.videoAdListener.onError(code, message);
			}
		}
		manager.reportAdResult(0, request.getChannelId(), request.getSdkType()+"", "TT\u5168\u5c4f\u89c6\u9891\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff1a" + message);
		manager.ttFullScreenVideoAd = null;
	}

	@Override
	public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
		Logger.d("TTVideoAD  onFullScreenVideoAdLoad");
		// Clearing ttVideoFailed stops the pending timeout task from reloading, and the budget goes
		// back to 3.
		AdConstants.ttVideoFailed = false;
		AdConstants.REMAINING_RETRIES = 3;
		manager.ttFullScreenVideoAd = ttFullScreenVideoAd;
		// The interaction listener is attached before videoAdListener hears of the load, so a show
		// started from that callback already handles close.
		manager.ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TtFullScreenInteractionListener(this));

		manager.reportAdResult(1, request.getChannelId(), request.getSdkType()+"", "TT\u5168\u5c4f\u89c6\u9891\u5e7f\u544a\u52a0\u8f7d\u6210\u529f");
		
		if (manager.videoAdListener != null) {
			manager.videoAdListener.onFullScreenVideoAdLoad();
		}
	}

	@Override
	public void onFullScreenVideoCached() {
		Logger.d("TTVideoAD  onFullScreenVideoCached");
		if (manager.videoAdListener != null) {
			manager.videoAdListener.onFullScreenVideoCached();
		}
	}
}
