/*
 * Handles the OkHttp result of the interstitial config request. Failures are reported with result
 * 0, plus a toast when the exception text names ConnectException. A non-empty body is parsed into
 * ADManager.interstitialAdList, and six lookups from that list go in a fixed order to
 * dispatchInterstitialAd. If parsing yields null, that is reported instead.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import com.renvelix.sdk.util.AdConfigParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class InterstitialRequestCallback implements Callback {
    final ADManager adManager;

    InterstitialRequestCallback(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (e.toString().contains("ConnectException")) {
            adManager.showToast("网络连接失败");
        }

        adManager.reportAdResult(0, "", "", "获取插屏广告数据失败：" + e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body into memory. An empty result skips all processing and
        // sends no report.
        String res = response.body().string();
        Logger.d("requestInitIad onResponse: " + res);

        if (!TextUtils.isEmpty(res)) {
            // The list is kept on ADManager because TTInteractionInteractionListener looks up its
            // type-1 entry again whenever an ad is dismissed.
            adManager.interstitialAdList = AdConfigParser.parseAdList(res);
            if (null == adManager.interstitialAdList) {
                adManager.reportAdResult(0, "", "", "没有获取到插屏广告数据");
            } else {
                Logger.d("mIadADList:" + adManager.interstitialAdList.toString());

                // Types 1, 2, 3, 5, then type 5 with sdk 2, then type 4 are each passed on even
                // when not found, so dispatchInterstitialAd receives null entries.
                adManager.dispatchInterstitialAd(adManager.findAdInfoByType(adManager.interstitialAdList, 1));
                adManager.dispatchInterstitialAd(adManager.findAdInfoByType(adManager.interstitialAdList, 2));
                adManager.dispatchInterstitialAd(adManager.findAdInfoByType(adManager.interstitialAdList, 3));
                adManager.dispatchInterstitialAd(adManager.findAdInfoByType(adManager.interstitialAdList, 5));
                adManager.dispatchInterstitialAd(adManager.findAdInfoByTypeAndSdk(adManager.interstitialAdList, 5, 2));
                adManager.dispatchInterstitialAd(adManager.findAdInfoByType(adManager.interstitialAdList, 4));
            }
        }
    }
}
