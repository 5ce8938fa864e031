/*
 * Relays TT splash interaction events to the manager's splashListener through a two-level parent
 * chain: this listener's TtSplashAdListener, then its TtSplashLoadRunnable. A click, skip or
 * time-over first empties splashContainer; a show only notifies.
 */
package com.renvelix.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class TtSplashInteractionListener implements TTSplashAd.AdInteractionListener{
	
	
	final TtSplashAdListener parent;
	
	TtSplashInteractionListener(TtSplashAdListener parent){
		this.parent = parent;
	}

	@Override
	public void onAdClicked(View view, int type) {
		Logger.d("TTSplashAD onAdClicked");
		parent.parent.manager.splashContainer.removeAllViews();
		parent.parent.manager.splashListener.onAdClicked();
	}

	@Override
	public void onAdShow(View view, int type) {
		Logger.d("TTSplashAD onAdShow");
		parent.parent.manager.splashListener.onAdShow();
	}

	@Override
	public void onAdSkip() {
		Logger.d("TTSplashAD onAdSkip");
		parent.parent.manager.splashContainer.removeAllViews();
		parent.parent.manager.splashListener.onAdSkip();
	}

	@Override
	public void onAdTimeOver() {
		Logger.d("TTSplashAD onADDismissed");
		parent.parent.manager.splashContainer.removeAllViews();
		// The time-over event is passed on to the app as onADDismissed.
		parent.parent.manager.splashListener.onADDismissed();
	}
}
