/*
 * Handles the HTTP reply for the reward video config. A parsed body becomes rewardAdList, and each
 * reward type is dispatched. Failures and null parses are reported with code 0 and empty channel
 * and SDK fields. An empty body is only logged and leaves rewardAdList as it was.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import com.renvelix.sdk.util.AdConfigParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class RewardRequestCallback implements Callback {
	
	final ADManager manager;
	
	RewardRequestCallback(ADManager manager){
		this.manager = manager;
	}
	
	@Override
	public void onFailure(Call call, IOException e) {
			
		if( e.toString().contains("ConnectException") ){
			manager.showToastIfLog("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
		}

		String errMsg = "\u83b7\u53d6\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u6570\u636e\u5931\u8d25\uff1a" + e.toString();
		manager.reportAdResult(0, "", "", errMsg);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {

		String strRVAD = response.body().string();

		Logger.d("requestInitRVAD onResponse:  " + strRVAD);
		
		if (TextUtils.isEmpty(strRVAD)) {
			Logger.e("onResponse data is null ");
		} else {
			// The list is assigned before the null check, so a failed parse leaves rewardAdList
			// null.
			manager.rewardAdList = AdConfigParser.parseAdList(strRVAD);
			if (manager.rewardAdList == null) {
				
				String errMsg = "\u6ca1\u6709\u83b7\u53d6\u5230\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u6570\u636e";
				manager.reportAdResult(0, "","", errMsg);
			} else {
			
				Logger.d("mRVADList:" + manager.rewardAdList.toString());
			
				// Dispatch order is types 2, 1, 3, 4, then 5, each looked up by findAdInfoByType
				// in the freshly parsed list.
				manager.dispatchRewardAd(manager.findAdInfoByType(manager.rewardAdList, 2));
				manager.dispatchRewardAd(manager.findAdInfoByType(manager.rewardAdList, 1));
				manager.dispatchRewardAd(manager.findAdInfoByType(manager.rewardAdList, 3));
				manager.dispatchRewardAd(manager.findAdInfoByType(manager.rewardAdList, 4));
				manager.dispatchRewardAd(manager.findAdInfoByType(manager.rewardAdList, 5));				
			}
		}
	}
}
