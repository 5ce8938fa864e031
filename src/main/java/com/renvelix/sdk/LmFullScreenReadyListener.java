package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;
import com.lam.listener.OnReadyListenner;
import com.lam.video.LamVideo;

/**
 * LamVideo init readiness; onNotReady only logs, so lmVideoFailed keeps its value.
 */
class LmFullScreenReadyListener implements OnReadyListenner{
	
	final ADManager manager;
	
	LmFullScreenReadyListener(ADManager manager){
		this.manager = manager;
	}
	
	@Override
	public void onNotReady(String message) {
		
		// lmVideoFailed stays set, so FullScreenShowTask keeps logging instead of playing LM.
		Logger.e("LMVideoAD init onNotReady");
	}
	
	@Override
	public void onIsReady() {
		
		Logger.d("LMVideoAD init onIsReady");
		// Logged only; readiness comes from this callback, not from isCanPlay.
		Logger.e("LamVideo.isCanPlay() = " + LamVideo.isCanPlay());
		// With this cleared, LmFullScreenTimeoutTask no longer reloads and FullScreenShowTask may play
		// LM.
		AdConstants.lmVideoFailed = false;
	}
}
