/*
 * Handles the OkHttp result of the banner config request. A failed call is reported with result 0,
 * plus a toast for connection errors. A non-empty body is parsed into ADManager.bannerAdList, and
 * AdSelector.selectAd picks the entry passed to showAdInfo.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import com.renvelix.sdk.util.AdConfigParser;
import com.renvelix.sdk.util.AdSelector;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class BannerRequestCallback implements Callback {
    final ADManager adManager;

    BannerRequestCallback(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Matches on the exception text, so any exception whose toString contains ConnectException
        // triggers the toast.
        if (e.toString().contains("ConnectException")) {
            adManager.showToast("网络连接失败");
        }

        adManager.reportAdResult(0, "", "", "获取banner广告数据失败：" + e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String res = response.body().string();
        Logger.d("showBannerAD onResponse: " + res);

        // An empty body ends here: no report is sent and bannerAdList is left unchanged. The
        // stored list is later read by the banner failure listeners and timeout tasks to find
        // fallback entries.
        if (!TextUtils.isEmpty(res)) {
            adManager.bannerAdList = AdConfigParser.parseAdList(res);
            if (null == adManager.bannerAdList) {
                Logger.e("mBadADList is null");
                adManager.reportAdResult(0, "", "", "没有获取到banner广告数据");
            } else {

                Logger.d("mBadADList:" + adManager.bannerAdList.toString());

                // 选择广告
                adManager.showAdInfo(AdSelector.selectAd(adManager.bannerAdList));
            }
        }
    }
}
