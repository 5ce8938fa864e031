/*
 * Handles the outcome of a TT banner request started by TTBannerLoadTask. On success it resets the
 * shared AdConstants state, reports, puts the ad's view into bannerContainer and then notifies
 * bannerAdListener. On failure it spends one of REMAINING_RETRIES, alternates between falling back
 * to the type-1 entry of bannerAdList and calling onNoAD, and reports every time.
 */
package com.renvelix.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.renvelix.sdk.model.AdConstants;

class TTBannerLoadListener implements TTAdNative.BannerAdListener {
    final TTBannerLoadTask loadTask;

    TTBannerLoadListener(TTBannerLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onError(int code, String message) {
        Logger.e("TTBannerAD error : " + code + ", " + message);

        // Each failure uses up one retry. At zero, no fallback runs and the listener gets onNoAD.
        if (AdConstants.REMAINING_RETRIES > 0) {
            AdConstants.REMAINING_RETRIES--;
            // Example, starting from 3 retries with interstitialReady true: a failure leaves 2 and
            // starts the type-1 source. A second failure leaves 1 and reaches onNoAD with
            // bannerPending set.
            if (AdConstants.interstitialReady) {
                AdConstants.bannerPending = false;
                AdConstants.interstitialReady = false;
                loadTask.adManager.initBannerAdInfo(loadTask.adManager.findAdInfoByType(loadTask.adManager.bannerAdList, 1));
            } else {
                AdConstants.bannerPending = true;
                AdConstants.interstitialReady = true;
                loadTask.adManager.bannerAdListener.onNoAD(message);
            }
        } else {
            loadTask.adManager.bannerAdListener.onNoAD(message);
        }

        loadTask.adManager.reportAdResult(0, AdConstants.bannerChannelId, AdConstants.bannerSdkType + "", "TT横幅广告加载失败："+message);

    }

    @Override
    public void onBannerAdLoad(final TTBannerAd ad) {
        Logger.d("TTBannerAD onBannerAdLoad ");
        AdConstants.bannerPending = false;
        AdConstants.interstitialReady = true;
        AdConstants.REMAINING_RETRIES = 3;

        loadTask.adManager.reportAdResult(1, AdConstants.bannerChannelId, AdConstants.bannerSdkType + "", "TT横幅广告加载成功");

        // The reset and success report run before these checks. So a null ad or view still counts
        // as loaded for the retry state, but bannerAdListener is not called and the counters stay
        // unchanged.
        if (ad == null) {
            Logger.e("TTBannerAD ad == null ");
            return;
        }

        //获取广告view
        View bannerView = ad.getBannerView();
        if (bannerView == null) {
            Logger.e("TTAd bannerView == null ");
            return;
        }

        //设置轮播的时间间隔
        ad.setSlideIntervalTime(30 * 1000);

        // Clearing first leaves this banner as the container's only child.
        loadTask.adManager.bannerContainer.removeAllViews();
        loadTask.adManager.bannerContainer.addView(bannerView);

        AdConstants.bannerCount++;
        AdConstants.feedRequestCount++;

        //设置广告互动监听回调
        ad.setBannerInteractionListener(new TTBannerInteractionListener(TTBannerLoadListener.this));

        ad.setDownloadListener(new AppDownloadLogger(this));
        loadTask.adManager.bannerAdListener.onBannerAdLoad();
    }
}
