/*
 * Handles the show, click, close, completion and skip events of a loaded TT full-screen video,
 * reaching the manager through the parent TtFullScreenVideoListener. Each event except the bar
 * click is forwarded to videoAdListener when it is set.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.renvelix.sdk.model.AdConstants;

class TtFullScreenInteractionListener implements  TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{

	
   final  TtFullScreenVideoListener parent;
   
   TtFullScreenInteractionListener(TtFullScreenVideoListener parent){
	   this.parent = parent;
   }
   
    @Override
    public void onAdShow() {
    	
    	Logger.d("TTVideoAD  onAdShow");
    	
    	// Both counters rise on every show, before the listener check and regardless of its
    	// result.
    	AdConstants.drawRequestCount ++;
    	AdConstants.videoCount ++;
    	
    	if(parent.manager.videoAdListener != null){
			parent.manager.videoAdListener.onAdShow();
		}
    }

    @Override
    public void onAdVideoBarClick() {
    	
    	Logger.d("TTVideoAD  onAdVideoBarClick");
    }

    @Override
    public void onAdClose() {
    	
    	Logger.d("TTVideoAD  onAdClose");
    	// The used ad is dropped before the type 1 reload, so FullScreenShowTask cannot show it again
    	// while the next one loads.
    	parent.manager.ttFullScreenVideoAd = null;
        parent.manager.dispatchVideoAd(parent.manager.findAdInfoByType(parent.manager.videoAdList, 1));
        // The type 1 reload is requested before videoAdListener hears onAdClose.
        if(parent.manager.videoAdListener != null){
			parent.manager.videoAdListener.onAdClose();
		}
    }
 
    @Override
    public void onVideoComplete() {
    	
    	Logger.d("TTVideoAD  onVideoComplete");
    	if(parent.manager.videoAdListener != null){
			parent.manager.videoAdListener.onVideoComplete();
		}
    }
    @Override
    public void onSkippedVideo() {
    	
    	Logger.d("TTVideoAD  onSkippedVideo");
    	if(parent.manager.videoAdListener != null){
			parent.manager.videoAdListener.onSkippedVideo();
		}
    }
}
