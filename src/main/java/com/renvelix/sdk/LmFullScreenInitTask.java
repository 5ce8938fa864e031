/*
 * Initialises LamVideo on the manager's static activity with the request's ad position and an app
 * key formed by prefixing AdConstants.APP_ID.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;
import com.lam.video.LamVideo;

//初始化线程

class LmFullScreenInitTask implements Runnable {
	
	final ADManager manager;
	final AdInfoData request;
	
	LmFullScreenInitTask(ADManager manager, AdInfoData request){
		this.manager = manager;
		this.request = request;
	}
	@Override
	public void run() {
		LamVideo.init(ADManager.activity, request.getAdPosId(), ("funu" + AdConstants.APP_ID));
	}
}
