/*
 * Receives the splash ad request reply and parses it into manager.splashAdList with
 * AdConfigParser. The entry that AdSelector.selectAd picks is passed to showAdInfo. Transport
 * failures and a null parse result are reported as failures with empty channel and SDK fields. An
 * empty body does nothing.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import com.renvelix.sdk.util.AdConfigParser;
import com.renvelix.sdk.util.AdSelector;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SplashShowRequestCallback implements Callback {
    final ADManager manager;

    SplashShowRequestCallback(ADManager outer) {
        this.manager = outer;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.e("onFailure:" + e.toString());
        // Exception toString begins with the class name, so a java.net.ConnectException matches
        // here and shows a toast.
        if (e.toString().contains("ConnectException")) {
            manager.showToast("网络连接失败");
        }
        manager.reportAdResult(0, "", "", "获取开屏广告数据失败：" + e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String Str = response.body().string();
        Logger.d("initSplashAD onResponse: " + Str);

        // An empty body sends no report and leaves splashAdList as it was.
        if (!TextUtils.isEmpty(Str)) {
            manager.splashAdList = AdConfigParser.parseAdList(Str);
            if (manager.splashAdList == null) {
                Logger.e("mSadADList is null");
                manager.reportAdResult(0, "", "", "没有获取到开屏广告数据");
                return;
            }
            Logger.d("mSadADList:" + manager.splashAdList.toString());
            manager.showAdInfo(AdSelector.selectAd(manager.splashAdList));
        }
    }
}
