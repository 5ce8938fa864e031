/*
 * Starts a TT splash load on the manager's static activity. It clears splashContainer, creates a
 * fresh TTAdNative stored on the manager, and builds the slot. It then hands a TtSplashAdListener
 * bound to this runnable to loadSplashAd, using AdConstants.splashTimeout.
 */
package com.renvelix.sdk;

import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.model.AdConstants;

/**
 * Loads a TT splash with splashAppId as the app config and splashPosId as the slot id.
 */
class TtSplashLoadRunnable implements Runnable {
	
	final ADManager manager;
	
	TtSplashLoadRunnable(ADManager manager){
		this.manager = manager;
	}
	@Override
	public void run() {
		
		manager.showToast("\u5934\u6761\u5e7f\u544a");
		
		manager.splashContainer.removeAllViews();
		
		manager.ttAdNative = TTAdManagerHolder.getAdManager(ADManager.activity, AdConstants.splashAppId).createAdNative(ADManager.activity);

		DisplayMetrics metrics = ADManager.activity.getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		
		// The accepted image size is the full screen in pixels, taken from the display metrics
		// read just above.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(AdConstants.splashPosId)
        		 .setSupportDeepLink(true)
                 .setImageAcceptedSize(width,height)
                 .build();

		manager.ttAdNative.loadSplashAd(adSlot, new TtSplashAdListener(this), AdConstants.splashTimeout);

	}
}
