/*
 * Handles the HTTP reply for the full-screen video config. A parsed body becomes the manager's
 * videoAdList, and its type 1 and type 4 entries are dispatched in that order. Failures and null
 * parses are reported with code 0 and empty channel and SDK fields. An empty body is only logged,
 * so nothing is reported and videoAdList keeps its old value.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import com.renvelix.sdk.util.AdConfigParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FullScreenRequestCallback implements Callback {
	
	
	final ADManager manager;
	
	FullScreenRequestCallback(ADManager manager){
		this.manager = manager;
	}
	@Override
	public void onFailure(Call call, IOException e) {
		
		// The match is on the exception's string form, so the toast appears only when that text
		// names ConnectException; the failure is reported either way.
		if( e.toString().contains("ConnectException") ){
			manager.showToastIfLog("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
		}
		
		String errMsg = "\u83b7\u53d6\u5168\u5c4f\u89c6\u9891\u5e7f\u544a\u6570\u636e\u5931\u8d25\uff1a" + e.toString();
		manager.reportAdResult(0, "","", errMsg);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String strVAD = response.body().string();
		
		Logger.d("reqestInitVAD onResponse:  " + strVAD);
		
		if (TextUtils.isEmpty(strVAD)) {
			Logger.e("onResponse data is null ");
		} else {
			// The list is replaced before the null check, so a failed parse also clears any
			// earlier list.
			manager.videoAdList = AdConfigParser.parseAdList(strVAD);
			if (manager.videoAdList == null) {
				manager.reportAdResult(0, "","", "\u6ca1\u6709\u83b7\u53d6\u5230\u5168\u5c4f\u89c6\u9891\u5e7f\u544a\u6570\u636e");
			} else {
				Logger.d("mVADList:" + manager.videoAdList.toString());
				manager.dispatchVideoAd(manager.findAdInfoByType(manager.videoAdList, 1));
				manager.dispatchVideoAd(manager.findAdInfoByType(manager.videoAdList, 4));
				
			}

		}
	}

}
