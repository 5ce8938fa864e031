package com.renvelix.sdk;

import com.renvelix.sdk.model.AdInfoData;
import com.uniplay.adsdk.VideoAd;

/**
 * Starts the JL reward video load for one ad entry, using the static ADManager.activity.
 */
class JlRewardLoadTask implements Runnable {
	
	final ADManager manager;
	final AdInfoData request; 
	
	JlRewardLoadTask(ADManager manager, AdInfoData request){
		this.manager = manager;
		this.request = request;
	}

	@Override
	public void run() {
		// Passes the activity, the request's ad position and a JlRewardVideoListener bound to this
		// task to VideoAd.
		VideoAd.f().a(ADManager.activity,request.getAdPosId(), new JlRewardVideoListener(this)).h();
	}
}
