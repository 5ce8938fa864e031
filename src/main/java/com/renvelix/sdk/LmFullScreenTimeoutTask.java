package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.TimerTask;

/**
 * Timer check for an LM full-screen load. lmVideoFailed stays set until LmFullScreenReadyListener
 * reports ready; while it is set and retries remain, it reports a timeout and reloads type 4.
 */
class LmFullScreenTimeoutTask extends TimerTask {
	
	final ADManager manager;
	final AdInfoData request;		
	
	LmFullScreenTimeoutTask(ADManager manager, AdInfoData request){
		this.manager = manager;
		this.request = request;
	}
	
	@Override
	public void run() {
    	Logger.d("Timer--LM-isLMVADTimeOut:" + AdConstants.lmVideoFailed + ", mAdCount="+AdConstants.REMAINING_RETRIES);
        if(AdConstants.lmVideoFailed && AdConstants.REMAINING_RETRIES > 0){
        	AdConstants.lmVideoFailed = true;
        	manager.reportAdResult(0, request.getChannelId(), request.getSdkType() + "","LM\u5168\u5c4f\u89c6\u9891\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6");
        	manager.dispatchVideoAd(manager.findAdInfoByType(manager.videoAdList, 4));
        }	
    }
}
