package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

/**
 * Timer check for a GDT reward load. It reloads type 2 only while gdtRewardFailed marks a failure and
 * retries remain, and it never uses up a retry.
 */
class GdtRewardTimeoutTask extends TimerTask {
	
	
	final ADManager manager;
	final AdInfoData request;
	
	GdtRewardTimeoutTask(ADManager manager, AdInfoData request){
		this.manager = manager;
		this.request = request;
	}
	
	@Override
	public void run() {
        	Logger.d("Timer--GDT-isRVADTimeOut:" + AdConstants.gdtRewardFailed + ", mAdCount="+AdConstants.REMAINING_RETRIES);
            if(AdConstants.gdtRewardFailed && AdConstants.REMAINING_RETRIES > 0){
            	AdConstants.gdtRewardFailed = true;
                manager.reportAdResult(0, request.getChannelId(), request.getSdkType() + "","GDT\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6");
                manager.dispatchRewardAd(manager.findAdInfoByType(manager.rewardAdList, 2));
		    }
    }

}
