package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

/**
 * Timer check for a TT reward load. It reloads type 1 only while ttRewardFailed marks a failure and
 * retries remain; it never uses up a retry.
 */
class TtRewardTimeoutTask extends TimerTask {
	
	final ADManager manager;
	final AdInfoData request;
	
	TtRewardTimeoutTask(ADManager manager, AdInfoData request){
		this.manager = manager;
		this.request = request;
	}
	
	@Override
	public void run() {
        	Logger.d("Timer--TT-isRVADTimeOut:" + AdConstants.ttRewardFailed );
            if(AdConstants.ttRewardFailed && AdConstants.REMAINING_RETRIES > 0){
            	AdConstants.ttRewardFailed = true;
                manager.reportAdResult(0, request.getChannelId(), request.getSdkType() + "","TT\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6");
                manager.dispatchRewardAd(manager.findAdInfoByType(manager.rewardAdList, 1));
		    }	
    }

}
