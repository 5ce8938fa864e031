package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

/**
 * Timer check after a TT full-screen load. It reloads type 1 only while ttVideoFailed still marks a
 * failure and retries remain, and it never uses up a retry itself.
 */
class TtFullScreenTimeoutTask extends TimerTask {
		

		final ADManager manager;
		final AdInfoData request;
		
		TtFullScreenTimeoutTask(ADManager manager, AdInfoData request){
			this.manager = manager;
			this.request = request;
		}
		
	@Override
	public void run() {
    	Logger.d("Timer--TT-isTTVADTimeOut:" + AdConstants.ttVideoFailed + ", mAdCount="+AdConstants.REMAINING_RETRIES);
        if(AdConstants.ttVideoFailed && AdConstants.REMAINING_RETRIES > 0){
        	AdConstants.ttVideoFailed = true;
        	manager.reportAdResult(0, request.getChannelId(), request.getSdkType() + "","TT\u5168\u5c4f\u89c6\u9891\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6");
        	manager.dispatchVideoAd(manager.findAdInfoByType(manager.videoAdList, 1));
        }	
    }
}
