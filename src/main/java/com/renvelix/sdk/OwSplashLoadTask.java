package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;

import mobi.oneway.sdk.OWSplashAd;
import mobi.oneway.sdk.OnewaySdk;

/**
 * Splash through OnewaySdk. It is configured with splashAppId on every run, before the show
 * call.
 */
class OwSplashLoadTask implements Runnable {
	
	final ADManager manager;
	
	OwSplashLoadTask(ADManager manager){
		this.manager = manager;
	}
	
	@Override
    public void run() {
        //清理原来的广告视图容器
        manager.splashContainer.removeAllViews();
        //表示初始化Ow SDK
        OnewaySdk.configure(ADManager.activity, AdConstants.splashAppId);
        // OWSplashAd.show hands 10000L to CacheDirectory.setTimeout as an int, a 10-second limit.
        OWSplashAd.show(manager.splashContainer, new OwSplashListener(this),10000L);
    }
}
