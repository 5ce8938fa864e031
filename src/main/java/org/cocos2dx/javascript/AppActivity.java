/*
 * Game activity that, on create, starts the ad helpers and the stats SDK, and passes its stop and
 * permission results on to ADManager.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.renvelix.sdk.ADManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏主界面：初始化广告和统计
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// AdsHelper.init is called before initAds.
		AdsHelper.init(this);
		AdsHelper.initAds();
		ReYunStatic.initSDK(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// 保存当天的广告次数
		ADManager.getInstance(this).onStop();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// ADManager gets the same permission results after the superclass has handled them.
		ADManager.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
