package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;

/**
 * Shows the full-screen ad named by videoSdkName ("TT" or "LM") only when its load flags allow
 * it; otherwise it only logs.
 */
class FullScreenShowTask implements Runnable {
	
    final ADManager manager;
    
    FullScreenShowTask(ADManager manager){
    	this.manager = manager;
    }
    
    @Override
    public void run(){
    	
    	// videoSdkName must be non-null here.
    	if (AdConstants.videoSdkName.equals("TT") && manager.ttFullScreenVideoAd != null && !AdConstants.ttVideoFailed && AdConstants.ttVideoRequested) {
			// Uses the static ADManager.activity, which must be set before this task runs.
			manager.ttFullScreenVideoAd.showFullScreenVideoAd(ADManager.activity);
		} else if(AdConstants.videoSdkName.equals("LM") && !AdConstants.lmVideoFailed && AdConstants.lmVideoRequested) {
            manager.playLMVideo();
        }else{
        	// Also reached when videoSdkName is neither "TT" nor "LM".
        	Logger.e("\u6210\u529f\u52a0\u8f7d\u5e7f\u544a\u540e\u518d\u8fdb\u884c\u5e7f\u544a\u5c55\u793a\uff01");
        }

    }

}
