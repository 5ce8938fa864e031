/*
 * Bridges the Cocos JavaScript game to an Android ad SDK and an analytics SDK, keeping all state
 * in static fields tied to one activity. init must run first. It stores the activity, reads IDs
 * from manifest meta-data, starts analytics and posts creation of the overlay containers to the UI
 * thread. initAds then starts the ad SDK, and its success callback shows the splash and loads the
 * banner into those containers. Ad results return to script through JavaCallJsBack, which runs a
 * JavaScript call on the GL thread, tagged with the caller's key.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvelix.sdk.ADManager;
import com.renvelix.sdk.Logger;
import com.renvelix.sdk.interfaces.BannerAdListener;
import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.interfaces.RewardAdListener;
import com.renvelix.sdk.interfaces.SplashAdListener;
import com.renvelix.sdk.interfaces.VideoADListener;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdsHelper {
	private static final int ELSKLX = 1;
	private static final int KLXXX = 2;
	private static final int LBX = 3;
	private static final int SZXC2048 = 4;
	private static final int TXAXC = 5;

	/**
	 * Built on the first back-press request and reused for every later one.
	 */
	private static AlertDialog alertDialog = null;
	private static AppActivity content = null;
	private static FrameLayout container = null;
	private static FrameLayout splashContainer = null;
	private static FrameLayout bannerContainer = null;
	//通过初始化项目获取
	private static String ProductID = "10000127";
	private static String ProjectID = "10002";
	/**
	 * Set to 1 once a reward video is cached, and reset to 0 at each playVideoAd call.
	 */
	private static int videoLoaded = 0;
	/**
	 * 1 lets calls reach the ad SDK, and every ad method below checks it first.
	 */
	public static int sdkInit = 0;
	private static int bannerShow = 0;
	/**
	 * Becomes 1 at the first splash impression and nothing here resets it, so the splash appears
	 * at most once per process.
	 */
	private static int splashAdShow = 0;
	/**
	 * The init callback already loads the first banner, so the first showBannerAD only positions
	 * it; later calls reload the banner before positioning.
	 */
	private static boolean isFirstCreateBAD = true;
	public static boolean isShowFullVideoAD = false;

	public static void init(Activity content) {
		
		// The cast requires the activity to be an AppActivity. It must be stored before initADSID,
		// which reaches the package manager through it.
		AdsHelper.content = (AppActivity) content;
		
		initADSID();
		createAdsContainer();
	}

	public static void initAds(){
		// Marked ready before the SDK answers, so calls made in the meantime already pass the
		// sdkInit checks; initFail sets it back to 0.
		AdsHelper.sdkInit = 1;
		ADManager.getInstance(content).init(ProductID, getProjectID(), new InitListener() {
			@Override
			public void initSuccess() {
				Logger.e("init succ");
				AdsHelper.sdkInit = 1;
				AdsHelper.showSplashAD("");
				AdsHelper.createBanner();
			}
			@Override
			public void initFail(String msg) {
				Logger.e("init fail" + msg);
				AdsHelper.sdkInit = 0;
			}
		});
	}

	/**
	 * Always returns the constant 4.
	 */
	public static int getHomeType(){
		return SZXC2048;
	}
	
	private static void initSdk() {
		String UM_APPID = "YOUR_UMENG_APP_KEY";
		// The channel string is "funu" plus the manifest CHANNEL value, e.g. CHANNEL 35 gives
		// "funu35".
		UMConfigure.init(content, UM_APPID, "funu"+ProjectID, UMConfigure.DEVICE_TYPE_PHONE, null);
		UMGameAgent.init(content);
	}

	private static void initADSID() {
		try {
			ApplicationInfo info = AdsHelper.content.getPackageManager().getApplicationInfo(AdsHelper.content.getPackageName(), PackageManager.GET_META_DATA);
			// Bundle.getInt returns 0 for a missing key, so an absent entry becomes "0". If the
			// app has no meta-data at all, the exception is caught, the default IDs stay and
			// analytics is never started.
			ProjectID = info.metaData.getInt("CHANNEL")+"";
			ProductID = info.metaData.getInt("PRODUCT")+"";

			initSdk();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void createAdsContainer() {
		content.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// They are added in this order, so the splash container draws above the centered
				// container, which draws above the banner.
				bannerContainer = new FrameLayout(content);
				splashContainer = new FrameLayout(content);
				container = new FrameLayout(content);
				FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
				FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
				FrameLayout.LayoutParams splashParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
				// The banner stays hidden until showBannerAD sizes it and makes it visible.
				bannerContainer.setVisibility(View.GONE);
				content.addContentView(bannerContainer, bannerParams);
				content.addContentView(container, centerParams);
				content.addContentView(splashContainer, splashParams);
			}
		});

	}

	public static void showSplashAD(final String key) {
		Logger.d("showSplashAD "+splashAdShow);
		if(splashAdShow == 0 && sdkInit == 1){
			ADManager.getInstance(content).showSplashAD(content, splashContainer, new SplashAdListener() {
				@Override
				public void onError(int code, String message) {
					Logger.e("showSplashAD onError " + message);
				}

				@Override
				public void onAdSkip() {
					splashContainer.removeAllViews();
				}

				@Override
				public void onAdShow() {
					splashAdShow = 1;
					Logger.d("showSplashAD onAdShow ");
				}

				@Override
				public void onAdClicked() {
					Logger.d("showSplashAD onAdClicked ");
					content.runOnUiThread(new Runnable() {
						public void run() {
							splashContainer.removeAllViews();
						}
					});
				}

				@Override
				public void onADDismissed() {
					Logger.d("showSplashAD onADDismissed ");
					content.runOnUiThread(new Runnable() {
						public void run() {
							splashContainer.removeAllViews();
						}
					});
					// Script hears "dismiss" only from here; errors, skips and clicks send nothing
					// back.
					JavaCallJsBack(key, "dismiss");
				}
			}, 0);
		}
	}
	public static void showBannerAD(final String key ,final float endP, final float startP){
		// container stays null until the UI task posted by createAdsContainer has run, and calls
		// before that are dropped.
		if (container == null || sdkInit!=1) {
			return;
		}
		if(!isFirstCreateBAD){
			createBanner();
		}

		content.runOnUiThread(new Runnable() {
			public void run() {
				FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				DisplayMetrics dm = content.getResources().getDisplayMetrics();
				Display display = content.getWindowManager().getDefaultDisplay();

				//兼容全面屏
				int realWidth = 0;
				int realHeight = 0;
				try{
					// The real size includes system bars. API 14–16 reach hidden raw-size getters
					// by reflection, and any failure leaves both values at 0, which gives a
					// zero-height banner.
					if (Build.VERSION.SDK_INT >= 17) { // Android 4.2 或更高版本
						Point size = new Point();
						display.getRealSize(size);
						realWidth = size.x;
						realHeight = size.y;
					} else if (Build.VERSION.SDK_INT < 17
							&& Build.VERSION.SDK_INT >= 14) { // Android 4.0 - 4.1
						Method mGetRawH = Display.class.getMethod("getRawHeight");
						Method mGetRawW = Display.class.getMethod("getRawWidth");
						realWidth = (Integer) mGetRawW.invoke(display);
						realHeight = (Integer) mGetRawH.invoke(display);
					} else {
						realWidth = dm.widthPixels;
						realHeight = dm.heightPixels;
					}
				}catch (Exception e){
				}
				Logger.d("jswrapper", "curP is "+startP+" wm w "+realWidth+
						" wh h "+realHeight+" endP "+endP);

				// startP and endP are fractions of screen height counted from the bottom. With
				// realHeight 1920, startP 0.1 and endP 0.2, the banner is 192 px tall and sits 192
				// px above the bottom edge.
				bannerParams.height = (int) (realHeight * (endP-startP));
				bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				bannerParams.bottomMargin = (int)(realHeight * startP);

				bannerContainer.setLayoutParams(bannerParams);
				bannerContainer.setVisibility(View.VISIBLE);
			}
		});
		isFirstCreateBAD = false;
	}

	public static void createBanner(){
		if(sdkInit == 1){
			// Loads into bannerContainer; bannerShow records whether the latest load found an ad.
			ADManager.getInstance(content).showBannerAD(content, bannerContainer, new BannerAdListener() {
				@Override
				public void onBannerAdLoad() {
					bannerShow = 1;
				}
				@Override
				public void onNoAD(final String msg) {
					bannerShow = 0;
				}
			});
		}
	}

	public static void showInterstitialAD(final String key){
		if(sdkInit == 1){
			isShowFullVideoAD = false;
			ADManager.getInstance(content).showInterstitialAD(content);
		}
	}

	public static void playVideoAd(final String key, final int isInstantShow) {
		if (sdkInit == 1) {
			videoLoaded = 0;
			ADManager.getInstance(content).showRewardVideoAD(content, new RewardAdListener() {
				@Override
				public void onRewardVerify(boolean verify) {
					Logger.d("playVideoAd key = " + key);
					if (verify) {
						// Script gets "played" only when the SDK confirms the reward; a false
						// verify sends nothing.
						JavaCallJsBack(key, "played");
					}
				}

				@Override
				public void onError(int code, String msg) {
					Logger.e("playVideoAd onError : " + code + "," + msg);
				}

				@Override
				public void onRewardVideoAdLoad() {
					Logger.d("playVideoAd onRewardVideoAdLoad");
					if (isInstantShow > 0) {

					}
				}

				@Override
				public void onRewardVideoCached() {
					Logger.d("playVideoAd onRewardVideoCached");

					videoLoaded = 1;
					// With isInstantShow 0 the script side is told "loaded" once the video is
					// cached; "played" is sent when the reward callback verifies the reward.
					if (isInstantShow == 0) {
						JavaCallJsBack(key, "loaded");
					}
				}
			});
		}
	}

	public static void showFullVideoAD(){
		if(sdkInit == 1){
			isShowFullVideoAD = true;
			ADManager.getInstance(content).showVideoAD(content, new VideoADListener() {
				@Override
				public void onError(int code, String msg) {
					Logger.e("showFullVideoAD onError :" + code + "," + msg);
				}

				@Override
				public void onFullScreenVideoAdLoad() {
					Logger.d("showFullVideoAD onFullScreenVideoAdLoad");
				}

				@Override
				public void onFullScreenVideoCached() {
					Logger.d("showFullVideoAD onFullScreenVideoCached");
				}

				@Override
				public void onSkippedVideo() {
					Logger.d("showFullVideoAD onSkippedVideo");
				}

				@Override
				public void onAdClose() {
					Logger.d("showFullVideoAD onAdClose");
				}

				@Override
				public void onAdShow() {
					Logger.d("showFullVideoAD onAdShow");
				}

				@Override
				public void onVideoComplete() {
					Logger.d("showFullVideoAD onVideoComplete");
				}
			});
		}
	}

	public static void showBackAlert(){
		content.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The dialog is built once, and the isShowing check keeps a second back press from
				// showing it again while it is open.
				if (alertDialog == null) {
					alertDialog = new AlertDialog.Builder(content)
					.setMessage("退出游戏？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Confirming finishes the activity; the neutral button only closes the
							// dialog, as AlertDialog buttons do by default.
							content.finish();
						}
					}).setNeutralButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					}).create();
				}
				if (!alertDialog.isShowing())
					alertDialog.show();
			}
		});
	}

	public static void jumpFunc(final String opentype, final String url){
		Logger.d("jswrapper", "opentype-"+opentype+
				",   url-"+url);
		ADManager.getInstance(content).jumpFunc(opentype,url);
	}

	public static void JavaCallJsBack(final String key, final String data){
		// evalString has to run on the GL thread. key and data are inserted unescaped, so they
		// must not contain double quotes or backslashes.
		content.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(String.format("JavaCallJsManager.JavaCall(\"%s\",\"%s\")", key,data));
			}
		});
	}

	public static String getProjectID() {
		return ProjectID;
	}
	
	public static String getProductID() {
		return ProductID;
	}
	/**
	 * 获取版本名称
	 */
	public static String getVersionName() {
		// Returned when the package lookup fails.
		String versionName = "1.0.0";
		try {
			PackageManager pm = content.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(content.getPackageName(), 0);
			versionName = packageInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}



	/**
	 * 获取包名
	 */
	public static String getPakageName() {
		String pakageName = "";
		try {
			pakageName = content.getPackageName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pakageName;
	}
}
