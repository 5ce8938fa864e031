package com.renvelix.sdk;

import android.support.annotation.MainThread;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.renvelix.sdk.model.AdConstants;

/**
 * Splash load callback. All methods run on the main thread, so the container can be changed
 * directly.
 */
class TtSplashAdListener implements TTAdNative.SplashAdListener {
	
	
	final TtSplashLoadRunnable parent;
	TtSplashAdListener(TtSplashLoadRunnable parent){
		this.parent = parent;
	}
	
	@Override
	@MainThread
	public void onError(int code, String message) {
		Logger.e("TTSplashAD onError:" + code + "," + message);
		
		// This uses the same REMAINING_RETRIES budget as the video ads. splashListener hears every
		// error, also once the budget is spent.
		if (AdConstants.REMAINING_RETRIES > 0) {
			AdConstants.REMAINING_RETRIES --;
			AdConstants.splashPending = true;
		}
		parent.manager.splashListener.onError(code, message);
		parent.manager.reportAdResult(0, AdConstants.splashChannelId, AdConstants.splashSdkType + "", "TT\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff1a" + message);
    }

	@Override
	@MainThread
	public void onTimeout() {
		Logger.d("TTSplashAD onTimeout");
		AdConstants.splashPending = true;
		parent.manager.splashListener.onError(-2, "timeout");
	}

	@Override
	@MainThread
	public void onSplashAdLoad(TTSplashAd ttSplashAd) {
		// A success clears splashPending and restores the budget to 3. The success report goes out
		// before the null check, so a null ad is still reported as loaded.
		AdConstants.splashPending = false;
		AdConstants.REMAINING_RETRIES = 3;

		Logger.d("TTSplashAD   onSplashAdLoad");
		
		parent.manager.reportAdResult(1, AdConstants.splashChannelId, AdConstants.splashSdkType + "", "TT\u5e7f\u544a\u52a0\u8f7d\u6210\u529f");
		
		//获取SplashView
		if (ttSplashAd == null) {
            return;
        }

        View view = ttSplashAd.getSplashView();
        parent.manager.splashContainer.removeAllViews();
        //把SplashView 添加到ViewGroup中
		parent.manager.splashContainer.addView(view);
       
		// These counters rise only once a splash view has been added.
		AdConstants.splashCount ++;
		AdConstants.rewardRequestCount ++;
        //设置SplashView的交互监听器
        ttSplashAd.setSplashInteractionListener(new TtSplashInteractionListener(this));
	}

}
