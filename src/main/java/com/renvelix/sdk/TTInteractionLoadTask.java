/*
 * Requests a TT interstitial for adSlotConfig's position, sized from the device screen. run() gets
 * a TTAdNative through TTAdManagerHolder using adSlotConfig's app id and measures the screen by
 * the method the API level allows. It takes 90 percent of the shorter side, passes that through
 * DisplayUtil.convertSize for a square image size, and loads with a TTInteractionLoadListener.
 */
package com.renvelix.sdk;

import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.renvelix.sdk.model.AdInfoData;
import com.renvelix.sdk.util.DisplayUtil;

import java.lang.reflect.Method;

class TTInteractionLoadTask implements Runnable {
    final ADManager adManager;
    final AdInfoData adSlotConfig;

    TTInteractionLoadTask(ADManager adManager, AdInfoData adSlotConfig) {
        this.adManager=adManager;
        this.adSlotConfig=adSlotConfig;
    }

    @Override
    public void run() {
        TTAdNative ttAdNative = TTAdManagerHolder.getAdManager(ADManager.activity, adSlotConfig.getAdAppId()).createAdNative(ADManager.activity);

        DisplayMetrics dm = ADManager.activity.getResources().getDisplayMetrics();

        // If a measurement throws, the height falls back to 480, and the width keeps 480 or
        // whatever value was read before the failure.
        int screenWidth = 480;
        int screenHeight;
        Display mDisplay = ADManager.activity.getWindowManager().getDefaultDisplay();
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                mDisplay.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            } else if (Build.VERSION.SDK_INT < 17 && Build.VERSION.SDK_INT >= 14) {
                // Below API 17, the raw size getters are looked up by reflection, and each Integer
                // result is unboxed into the int locals.
                Method method = Display.class.getMethod("getRawHeight");
                Method method2 = Display.class.getMethod("getRawWidth");
                screenWidth = (Integer)method2.invoke(mDisplay);
                screenHeight = (Integer)method.invoke(mDisplay);
            } else {
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        } catch (Exception e) {
            screenHeight = 480;
            Logger.e("loadTTRewardAd Exception = " + e.toString());
        }

        int screenWid = Math.min(screenWidth, screenHeight);
        // Example: a 1080 by 2340 screen gives a minimum of 1080, and 1080 * 9 / 10 = 972. Integer
        // division drops any remainder.
        int mAdWidth = screenWid * 9 / 10;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSlotConfig.getAdPosId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(DisplayUtil.convertSize(ADManager.activity, mAdWidth), DisplayUtil.convertSize(ADManager.activity, mAdWidth))
                .build();
        ttAdNative.loadInteractionAd(adSlot, new TTInteractionLoadListener(this));



    }
}
