/*
 * Handles the OkHttp result of the splash config request. Failures are logged and reported, with a
 * toast when the exception text names ConnectException. A non-empty body is parsed into
 * ADManager.splashAdList for later lookups.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import com.renvelix.sdk.util.AdConfigParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SplashRequestCallback implements Callback {
    final ADManager adManager;

    SplashRequestCallback(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.e("onFailure:" + e.toString());
        if (e.toString().contains("ConnectException")) {
            adManager.showToast("网络连接失败");
        }

        adManager.reportAdResult(0, "", "", "获取开屏广告数据失败：" + e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String res = response.body().string();
        Logger.d("requestInitSad onResponse: " + res);

        if (!TextUtils.isEmpty(res)) {
            // Nothing is shown here; OWSplashTimeoutTask later reads the list's type-1 entry. Both
            // branches report result 0, including the one where parsing succeeded.
            adManager.splashAdList = AdConfigParser.parseAdList(res);
            if (null == adManager.splashAdList) {
                adManager.reportAdResult(0, "", "", "没有获取到开屏广告数据");
            } else {
                adManager.reportAdResult(0, "", "", "获取到开屏广告数据");
                Logger.d("mSadADList:" + adManager.splashAdList.toString());
            }
        }
    }
}
