/*
 * Runs a single shared manager that fetches ad configuration, picks an ad source for each of five
 * placements (banner, splash, interstitial, full-screen video and rewarded video) and starts the
 * matching SDK loader. init stores the app identifiers and the screen orientation, creates the
 * shared Timer and requests the init config. Each public show method checks the network and a
 * daily limit, then selects an AdInfoData from its cached or freshly fetched list and routes it
 * through showAdInfo, first by ad type and then by sdk type. Loaders are posted to the UI thread,
 * each with a one-shot timeout task on the Timer. Play callbacks report through reportAdResult and
 * bump daily and per-source counters in AdConstants, which saveAdData persists together with the
 * init data.
 */
package com.renvelix.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvelix.sdk.interfaces.BannerAdListener;
import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.interfaces.InteractionAdListener;
import com.renvelix.sdk.interfaces.RewardAdListener;
import com.renvelix.sdk.interfaces.SplashAdListener;
import com.renvelix.sdk.interfaces.VideoADListener;
import com.renvelix.sdk.model.AdChannelConfig;
import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;
import com.renvelix.sdk.util.AdRequests;
import com.renvelix.sdk.util.AdSelector;
import com.renvelix.sdk.util.AdTimeStore;
import com.renvelix.sdk.util.ApkDownloadTask;
import com.lam.listener.OnPlayListenner;
import com.lam.video.LamVideo;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.uniplay.adsdk.InterstitialAd;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimeZone;

import mobi.oneway.sdk.OWInterstitialAd;
import mobi.oneway.sdk.OWRewardedAd;
import mobi.oneway.sdk.OnewaySdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告sdk入口管理类
 */

public final class ADManager {

   private static ADManager instance;     // ADManager唯一实例
   /**
    * Created only in init. Every loader schedules its one-shot timeout on this single Timer
    * thread, so init must run before any show path reaches timer.schedule.
    */
   private Timer timer;               // 定时器
   /**
    * Raw lists: every access in this class casts the elements to AdInfoData, so any other element
    * type fails with ClassCastException once a scan reaches it.
    */
   List rewardAdList;         // 激励列表
   int lmRewardAdType;         // 类型
   /**
    * Set when an LM reward load starts so the play callbacks can report against the same channel
    * and sdk type. It holds the entry's channel id, not its ad pos id.
    */
   String lmRewardPosId;         // posid
   JSONObject initData;          // 初始化解析配置
   List videoAdList;           // 全屏列表
   List interstitialAdList;     // 插屏列表
   RewardAdListener rewardAdListener; // 激励回调
   int lmVideoAdType;         // 全屏广告类型
   /**
    * Like the reward pair above, this holds the channel id of the LM full-screen entry, captured
    * for reporting from the play callbacks.
    */
   String lmVideoPosId;         // posid
   RewardVideoAD gdtRewardVideoAd;  // gdt激励广告
   VideoADListener videoAdListener; // 全屏广告回调
   InterstitialAD gdtInterstitialAd; // gdt插屏广告
   int lmInterstitialAdType;    //类型
   /**
    * Channel id of the LM interstitial entry, read by the interstitial play callbacks when they
    * report.
    */
   String lmInterstitialPosId;     // posid
   TTRewardVideoAd ttRewardVideoAd; // TT 激励广告
   TTAdNative ttAdNative;
   InteractionAdListener interactionAdListener; // 插屏广告回调
   BannerAdListener bannerAdListener; // banner广告回调
   FrameLayout splashContainer;  // 开屏广告布局
   FrameLayout bannerContainer;  // banner广告布局
   InterstitialAd uniplayInterstitialAd; // 聚量插屏广告
   TTFullScreenVideoAd ttFullScreenVideoAd; // TT全屏广告
   SplashAdListener splashListener;   // 开屏广告回调
   public static final int requestCode = 1010; // 权限请求码
   /**
    * Static and overwritten by getInstance and by each public show method, so every loader, toast
    * and permission call uses the activity passed most recently.
    */
   static Activity activity;          // activity
   TTInteractionAd ttInteractionAd;    // tt 插屏广告
   /**
    * AdChannelConfig entries. getChannelId takes the first entry whose type equals the placement
    * number: 1 banner, 2 splash, 3 interstitial, 4 video, 5 reward.
    */
   List channelList;           // 渠道配置列表
   List splashAdList;          // 开屏列表
   List bannerAdList;          // banner列表
   /**
    * Gate for showRewardVideoAD. It is cleared when a selection pass starts and set back by the
    * exhaustion branch of selectRewardSource, so a call made while it is false does nothing.
    */
   boolean rewardListReady = true;     // 激励是否就绪

    /**
     * 单例初始化
     * @param activity activity
     * @return ADManager
     */
   public static synchronized ADManager getInstance(Activity activity) {
      // Replaced on every call, even when the instance already exists, so the latest caller's
      // activity becomes the shared one for all later work.
      ADManager.activity = activity; // 获取当前activity
      if (instance == null) {
         instance = new ADManager();
      }
      return instance;    // 返回实例
   }

   /**
    * 初始化
    * @param appid  appid
    * @param code   code
    * @param initListener  回调
    */
   public void init(String appid, String code, InitListener initListener) {
      StringBuilder sb ;

      // 检查网络状态
      if (!AdRequests.isNetworkAvailable(activity)) {
         // The second isNetworkAvailable call only feeds the log text. Without a network the
         // listener gets initFail, and no identifiers, orientation or timer are set up.
         sb = new StringBuilder();
         sb.append("isNetworkConnected：");
         sb.append(AdRequests.isNetworkAvailable(activity));

         Logger.e(sb.toString()); // 打印log
         showToast("没有网络！");    // 提示
         initListener.initFail("no NetworkConnected"); // 回调
      } else {
         // 拿到appid，appCode，packageName，设置屏幕朝向，并且做一个定时器
         AdConstants.APP_ID = appid;
         AdConstants.PROJECT_ID = code;
         AdConstants.PACKAGE_NAME = activity.getPackageName();
         // Orientation is captured once here. It later becomes the AdSlot orientation and decides
         // the landscape flag passed to the LM players.
         initOrientation();
         // Creating the Timer only when absent keeps repeated init calls from starting extra timer
         // threads.
         if (timer == null) {
            timer = new Timer();
         }
         // 请求广告配置
         requestConfig(initListener);
      }
   }

   /**
    * 访问配置接口
    * @param initListener 回调
    */
   private void requestConfig(InitListener initListener) {
      // The callback gets this manager and the caller's listener, so the config result can be
      // applied here and reported back to the caller asynchronously.
      AdRequests.requestInitConfig(new InitResponseCallback(this, initListener));
   }


   /**
    * 解析各广告的展示次数
    */
   void applyAdTimeConfig(JSONObject result) {
      // Each getInt throws JSONException when its key is missing or not numeric. Counters assigned
      // before the bad key keep their new values and the rest keep their old ones. The keys match
      // those written by saveAdData, so a saved file round-trips into the same counters.
      try {
         AdConstants.bannerCount = result.getInt("badtime");
         AdConstants.interstitialSuccessCount = result.getInt("iadtime");
         AdConstants.splashCount = result.getInt("sadtime");
         AdConstants.videoCount = result.getInt("vadtime");
         AdConstants.rewardCount = result.getInt("rvadtime");

         // Field names do not follow the key prefixes. What matters is that the same pairing is
         // used in saveAdData and in the source limit checks: for example, ttsadtime fills
         // rewardRequestCount, which is what showTTSplashAd compares against.
         AdConstants.feedRequestCount = result.getInt("ttbadtime");
         AdConstants.nativeSuccessCount = result.getInt("ttiadtime");
         AdConstants.rewardRequestCount = result.getInt("ttsadtime");
         AdConstants.expressSuccessCount = result.getInt("ttrvadtime");
         AdConstants.drawRequestCount = result.getInt("ttvadtime");

         AdConstants.feedSuccessCount = result.getInt("gdtbadtime");
         AdConstants.interstitialReceiveCount = result.getInt("gdtiadtime");
         AdConstants.rewardSuccessCount = result.getInt("gdtsadtime");
         AdConstants.drawSuccessCount = result.getInt("gdtrvadtime");

         AdConstants.nativeRequestCount = result.getInt("jlbadtime");
         AdConstants.interstitialShowCount = result.getInt("jliadtime");
         AdConstants.videoRequestCount = result.getInt("jlsadtime");
         AdConstants.errorCount = result.getInt("jlrvadtime");

         AdConstants.clickCount = result.getInt("lmiadtime");
         AdConstants.fallbackCount = result.getInt("lmivadtime");
         AdConstants.timeoutCount = result.getInt("lmrvadtime");
         AdConstants.retryCount = result.getInt("lmvadtime");

         AdConstants.closeCount = result.getInt("owiadtime");
         AdConstants.expressRequestCount = result.getInt("owivadtime");
         AdConstants.videoSuccessCount = result.getInt("owsadtime");
         AdConstants.reportCount = result.getInt("owrvadtime");
      } catch (Throwable throwable) {
         // sneakyThrow rethrows the original JSONException without wrapping, so callers receive a
         // checked exception that is not declared. The throw keyword only tells the compiler that
         // the method ends here.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * 重置广告次数
    */
   final void resetAdTimes() {
      // Zeroes each counter that applyAdTimeConfig fills and saveAdData writes. A counter added to
      // one of these three places has to be added to the other two.
      Logger.d("refresh AD time data");
      AdConstants.bannerCount = 0;
      AdConstants.interstitialSuccessCount = 0;
      AdConstants.splashCount = 0;
      AdConstants.videoCount = 0;
      AdConstants.rewardCount = 0;
      AdConstants.rewardRequestCount = 0;
      AdConstants.feedRequestCount = 0;
      AdConstants.nativeSuccessCount = 0;
      AdConstants.drawRequestCount = 0;
      AdConstants.expressSuccessCount = 0;
      AdConstants.rewardSuccessCount = 0;
      AdConstants.feedSuccessCount = 0;
      AdConstants.interstitialReceiveCount = 0;
      AdConstants.drawSuccessCount = 0;
      AdConstants.videoRequestCount = 0;
      AdConstants.nativeRequestCount = 0;
      AdConstants.interstitialShowCount = 0;
      AdConstants.errorCount = 0;
      AdConstants.clickCount = 0;
      AdConstants.fallbackCount = 0;
      AdConstants.timeoutCount = 0;
      AdConstants.retryCount = 0;
      AdConstants.videoSuccessCount = 0;
      AdConstants.closeCount = 0;
      AdConstants.expressRequestCount = 0;
      AdConstants.reportCount = 0;
   }


   /**
    * 保存广告数量信息
    */
   private void saveAdData() {
      // Nothing is written until initData has been set, so an onStop that comes before the config
      // arrives only logs and skips saving.
      if (initData == null) {
         Logger.e("saveData is null");
         return;
      }

      JSONObject timeData;
      try {
         timeData = new JSONObject();

         // sv and times are stored alongside the counters; times is the daily limit in force when
         // the file is written.
         timeData.put("sv", "1.0.3");
         timeData.put("times", AdConstants.dailyAdLimit);
         // The date is taken from a fixed GMT+8 calendar. Calendar.MONTH is zero-based, hence the
         // +1: March reads as 2 and is stored as 3.
         timeData.put("day", Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DATE));
         timeData.put("month", 1 + Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.MONTH));
         timeData.put("year", Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.YEAR));
         timeData.put("sadtime", AdConstants.splashCount);
         timeData.put("badtime", AdConstants.bannerCount);
         timeData.put("iadtime", AdConstants.interstitialSuccessCount);
         timeData.put("rvadtime", AdConstants.rewardCount);
         timeData.put("vadtime", AdConstants.videoCount);
         timeData.put("ttvadtime", AdConstants.drawRequestCount);
         timeData.put("ttrvadtime", AdConstants.expressSuccessCount);
         timeData.put("ttsadtime", AdConstants.rewardRequestCount);
         timeData.put("ttiadtime", AdConstants.nativeSuccessCount);
         timeData.put("ttbadtime", AdConstants.feedRequestCount);
         timeData.put("gdtrvadtime", AdConstants.drawSuccessCount);
         timeData.put("gdtsadtime", AdConstants.rewardSuccessCount);
         timeData.put("gdtiadtime", AdConstants.interstitialReceiveCount);
         timeData.put("gdtbadtime", AdConstants.feedSuccessCount);
         timeData.put("lmrvadtime", AdConstants.timeoutCount);
         timeData.put("lmiadtime", AdConstants.clickCount);
         timeData.put("lmivadtime", AdConstants.fallbackCount);
         timeData.put("lmvadtime", AdConstants.retryCount);
         timeData.put("jlrvadtime", AdConstants.errorCount);
         timeData.put("jlsadtime", AdConstants.videoRequestCount);
         timeData.put("jliadtime", AdConstants.interstitialShowCount);
         timeData.put("jlbadtime", AdConstants.nativeRequestCount);
         timeData.put("owrvadtime", AdConstants.reportCount);
         timeData.put("owsadtime", AdConstants.videoSuccessCount);
         timeData.put("owiadtime", AdConstants.closeCount);
         timeData.put("owivadtime", AdConstants.expressRequestCount);

         // The file holds the raw init config and the counters side by side, so both can be
         // restored from a single read.
         JSONObject saveData = new JSONObject();
         saveData.put("init", initData);
         saveData.put("save", timeData);

         AdTimeStore.writeFile(saveData.toString());

      } catch (JSONException ex) {
         // A failing put only prints the stack trace, and then no file is written for this save.
         ex.printStackTrace();
      }
   }

   /**
    * 拿到对应类型的渠道
    * @param type type
    * @return
    */
   private String getChannelId(int type) {
      // Returns the channel id of the first config whose type equals the placement number. It
      // returns null when the list is null, empty or has no match, and callers pass that null on
      // to requestAdInfo unchanged.
      int i;
      if (channelList != null && channelList.size() > 0) {
         for (i = 0; i < channelList.size(); i++) {
            if (((AdChannelConfig) channelList.get(i)).getType() == type) {
               return ((AdChannelConfig) channelList.get(i)).getChannelId();
            }
         }
      }
      return null;
   }

   /**
    * 传进来的list 返回指定
    * @param list list
    * @param sdkType sdktype
    * @return
    */
   AdInfoData findAdInfoByType(List list, int sdkType) {
      // Linear scan that returns the first entry with the given sdk type, or null. A null list
      // throws NullPointerException, so callers depend on the list having been fetched first.
      AdInfoData infoData = null;
      for (int i = 0; i < list.size(); i++) {
         if (((AdInfoData) list.get(i)).getSdkType() == sdkType) {
            infoData = (AdInfoData) list.get(i);
            break;
         }
      }
      return infoData;
   }

   /**
    * 传进来的list 返回指定
    * @param list list
    * @param sdkType sdkType
    * @param sourceType sourceType
    * @return
    */
   AdInfoData findAdInfoByTypeAndSdk(List list, int sdkType, int sourceType) {
      // Same scan, but both sdk type and source type must match. For example, (5, 2) finds the OW
      // entry with source type 2, which dispatchInterstitialAd routes to the video interstitial.
      AdInfoData infoData = null;
      for (int i = 0; i < list.size(); i++) {
         if (((AdInfoData) list.get(i)).getSdkType() == sdkType &&
               ((AdInfoData) list.get(i)).getSourceType() == sourceType) {
            infoData = (AdInfoData) list.get(i);
            break;
         }
      }
      return infoData;
   }

   /**
    * 查询当前应该显示的广告类型
    * @param adInfo adinfo
    */
   void showAdInfo(AdInfoData adInfo) {
      // Routes by placement number: 1 banner, 2 splash, 3 interstitial, 4 full-screen video and 5
      // rewarded video. Any other ad type is ignored without a report.
      if (adInfo == null) {
         Logger.e("showAD adinfo = null");
         return;
      }

      switch (adInfo.getAdType()) {
         case 1:
            initBannerAdInfo(adInfo);
            break;
         case 2:
            initSplashAdInfo(adInfo);
            break;
         case 3:
            // Resetting here starts every new interstitial request on a fresh fallback pass. The
            // recursive fallbacks inside selectInterstitialSource keep incrementing the index
            // within that pass.
            AdConstants.interstitialSourceIndex = 0;
            selectInterstitialSource(adInfo);
            break;
         case 4:
            selectVideoSource(adInfo);
            break;
         case 5:
            selectRewardSource(adInfo);
            break;
         default:
            break;
      }
   }

   /**
    * 初始化开屏广告
    * @param adInfo adinfo
    */
   private void initSplashAdInfo(AdInfoData adInfo) {
      if (adInfo == null) {
         Logger.e("initSplashAD adinfo = null");
      } else {
         // The splash load and timeout tasks are built with only this manager, so the chosen
         // source is published through these globals first. splashSourceLimit is the entry's
         // adTime, which each splash path compares with its per-SDK counter.
         AdConstants.splashAppId = adInfo.getAdAppId();
         AdConstants.splashPosId = adInfo.getAdPosId();
         AdConstants.splashChannelId = adInfo.getChannelId();
         AdConstants.splashSdkType = adInfo.getSdkType();
         AdConstants.splashSourceLimit = adInfo.getAdTime();

         // Only sdk types 1, 2, 3 and 5 have a splash path. An entry of type 4 selected here
         // starts nothing and reports nothing.
         if (adInfo.getSdkType() == 1) {
            showTTSplashAd();
         } else if (adInfo.getSdkType() == 2) {
            showGDTSplashAd();
         } else if (adInfo.getSdkType() == 3) {
            showJLSplashAd();
         } else if (adInfo.getSdkType() == 5) {
            showOWSplashAd();
         }
      }
   }

   /**
    * 初始化banner广告类型
    * @param adInfo adInfo
    */
   final void initBannerAdInfo(AdInfoData adInfo) {
      if (adInfo == null) {
         Logger.e("bannerAD adinfo = null");
      } else {
         // Published globally for the same reason as the splash fields. Only sdk types 1 to 3 have
         // a banner path, and any other selected type ends silently after the log lines.
         AdConstants.bannerAppId = adInfo.getAdAppId();
         AdConstants.bannerPosId = adInfo.getAdPosId();
         AdConstants.bannerChannelId = adInfo.getChannelId();
         AdConstants.bannerSdkType = adInfo.getSdkType();
         AdConstants.bannerSourceLimit = adInfo.getAdTime();

         Logger.d("BAD_APPID = " + AdConstants.bannerAppId);
         Logger.d("BAD_POSID = " + AdConstants.bannerPosId);

         if (adInfo.getSdkType() == 1) {
            showTTBannerAd();
         } else if (adInfo.getSdkType() == 2) {
            showGDTBannerAd();
         } else if (adInfo.getSdkType() == 3) {
            showJLBannerAd();
         }
      }
   }

   /**
    * 获取开屏的广告信息列表，看是否有广告
    */
   final void loadSplashAdList() {
      // Fetches the splash list for the splash channel ahead of time; SplashRequestCallback
      // receives the result and handles it.
      AdConstants.splashRequestId = getChannelId(2);
      AdRequests.requestAdInfo(AdConstants.splashRequestId, new SplashRequestCallback(this));
   }

   /**
    * 外部调用展示开屏
    * @param activity        activity
    * @param splashContainer splashContainer
    * @param splashListener  splashListener
    * @param timeout         timeout
    */
   public void showSplashAD(Activity activity,
                            FrameLayout splashContainer,
                            SplashAdListener splashListener,
                            int timeout) {
      // The network check below uses the previously stored activity, because the activity passed
      // in is only stored after the daily limit check.
      StringBuilder sb;

      // 请求广告之前，先检测网络状态
      if (!AdRequests.isNetworkAvailable(ADManager.activity)) {
         sb = new StringBuilder();
         sb.append("isNetworkConnected：");
         sb.append(AdRequests.isNetworkAvailable(ADManager.activity));
         Logger.e(sb.toString());
         return;
      }

      // 开始请求开屏广告
      Logger.d("showSplashAD request");

      // 开屏广告次数已用完
      if (AdConstants.splashCount >= AdConstants.dailyAdLimit) {
         // For example, with a daily limit of 5 and splashCount already 5, nothing is loaded and a
         // failure is reported with an empty channel and sdk type.
         reportAdResult(0, "", "", "没有开屏广告次数");
         return;
      }
      // The pending flag, activity, container, listener and timeout are all set before any loading
      // starts, so every later step of the splash flow finds them in place.
      AdConstants.splashPending = true;
      ADManager.activity = activity; // 缓存 activity
      this.splashContainer = splashContainer; //缓存 开屏广告的布局
      this.splashListener = splashListener; // 缓存 开屏广告回调
      // On API 23 and above, the list is loaded only when both permissions are already held. If a
      // permission request is launched instead, this call ends without loading.
      AdConstants.splashTimeout = timeout;
      // 6.0以上需要动态申请权限
      if (Build.VERSION.SDK_INT >= 23) {
         // 没有权限时会先申请权限，已有权限才继续加载开屏广告
         if (requestRequiredPermissions()) {
            // 获取开屏的广告信息列表
            loadSplashAds();
         }
      } else {

         // 6.0 以下不需要动态申请权限, 获取开屏的广告信息列表
         loadSplashAds();
      }
   }

   /**
    * 加载开屏的广告
    */
   private void loadSplashAds() {
      // 如果开屏的广告信息列表有数据
      if (splashAdList != null && splashAdList.size() > 0) {

         // A cached list is used directly: AdSelector picks one entry, and showAdInfo routes it to
         // the splash path.
         Logger.d("mSadADList:" + splashAdList.toString());

         // 按照一定的规则选择要显示的广告信息
         AdInfoData adInfo = AdSelector.selectAd(splashAdList);

         // 展示广告
         showAdInfo(adInfo);
      } else {

         //开屏的渠道和列表为空，重新访问服务器
         AdConstants.splashRequestId = getChannelId(2);
         // A missing or empty list triggers a fresh fetch. SplashShowRequestCallback carries the
         // flow on to showing, unlike the callback used by the prefetch in loadSplashAdList.
         AdRequests.requestAdInfo(AdConstants.splashRequestId, new SplashShowRequestCallback(this));
      }
   }

   /**
    * 展示TT开屏，先加载，
    */
   private void showTTSplashAd() {
      // The TT splash counter here is rewardRequestCount, filled from key ttsadtime. With a source
      // limit of 3 and a count of 3, the load is skipped and reported as a failure.
      Logger.d("TTSplashAD");
      // 还有TT开屏广告次数
      if (AdConstants.splashSourceLimit > AdConstants.rewardRequestCount) {
         // 开屏广告申请
         activity.runOnUiThread(new TtSplashLoadRunnable(this));

         // The timeout task runs once on the Timer thread, 10 seconds after the load is posted.
         // Nothing in this method cancels it.
         timer.schedule(new TtSplashTimeoutTask(this),
               new Date(System.currentTimeMillis() + 10000L));
      } else {
         Logger.e("TTSplashAD  没有TT开屏广告次数 ");
         reportAdResult(0, AdConstants.splashChannelId, AdConstants.splashSdkType + "",
               "没有TT开屏广告次数");
      }
   }

   private void showGDTSplashAd() {
      Logger.d("GDTSplashAD");
      // Same shape as the TT splash path. The GDT splash counter is rewardSuccessCount, filled
      // from key gdtsadtime.
      if (AdConstants.splashSourceLimit > AdConstants.rewardSuccessCount) {
         activity.runOnUiThread(new GdtSplashLoadTask(this));
         //请求超时
         timer.schedule(new GdtSplashTimeoutTask(this), new Date(System.currentTimeMillis() + 10000L));
      } else {
         Logger.e("GDTSplashAD  没有GDT开屏广告次数 ");
         reportAdResult(0, AdConstants.splashChannelId, AdConstants.splashSdkType + "", "没有GDT开屏广告次数");
      }
   }

   private void showJLSplashAd() {
      Logger.d("JLSplashAD");
      // The JL splash counter is videoRequestCount, filled from key jlsadtime. The toast only
      // appears while logging is enabled.
      if (AdConstants.splashSourceLimit > AdConstants.videoRequestCount) {
         showToastIfLog("聚量广告");
         activity.runOnUiThread(new JlSplashLoadTask(this));
         //请求超时
         timer.schedule(new JlSplashTimeoutTask(this), new Date(System.currentTimeMillis() + 10000L));
      } else {
         Logger.e("JLSplashAD  没有JL开屏广告次数 ");
         reportAdResult(0, AdConstants.splashChannelId, AdConstants.splashSdkType + "", "没有JL开屏广告次数");
      }
   }

   private void showOWSplashAd() {
      Logger.d("OWSplashAD");
      // The OW splash counter is videoSuccessCount, filled from key owsadtime, with the same
      // 10-second timeout.
      if (AdConstants.splashSourceLimit > AdConstants.videoSuccessCount) {
         showToastIfLog("OneWay广告");
         activity.runOnUiThread(new OwSplashLoadTask(this));
         //请求超时
         timer.schedule(new OWSplashTimeoutTask(this), new Date(System.currentTimeMillis() + 10000L));
      } else {
         Logger.e("OWSplashAD  没有OW开屏广告次数");
         reportAdResult(0, AdConstants.splashChannelId, AdConstants.splashSdkType + "", "没有OW开屏广告次数");
      }
   }

   public void showBannerAD(Activity activity, FrameLayout bannerContainer, BannerAdListener bannerAdListener) {
      StringBuilder sb;
      Logger.d("showBannerAD request");
      if (!AdRequests.isNetworkAvailable(ADManager.activity)) {
         sb = new StringBuilder();
         sb.append("isNetworkConnected：");
         sb.append(AdRequests.isNetworkAvailable(ADManager.activity));
         Logger.e(sb.toString());
         return;
      }

      // banner shares dailyAdLimit with the other placements but has its own bannerCount. Once
      // that count reaches the limit, only a failure is reported.
      if (AdConstants.bannerCount >= AdConstants.dailyAdLimit) {
         reportAdResult(0, "", "", "没有banner广告次数");
         return;
      }

      // Unlike splash, banner always fetches a fresh list through BannerRequestCallback. The
      // container, activity and listener are stored first so that the rest of the banner flow can
      // use them.
      AdConstants.bannerRequestId = getChannelId(1);
      this.bannerContainer = bannerContainer;
      ADManager.activity = activity;
      AdConstants.bannerPending = true;
      this.bannerAdListener = bannerAdListener;
      AdRequests.requestAdInfo(AdConstants.bannerRequestId, new BannerRequestCallback(this));
   }

   private void showTTBannerAd() {
      Logger.d("TTBannerAD");
      // The TT banner counter is feedRequestCount, filled from key ttbadtime. Banner loads use a
      // 5-second timeout instead of the 10 seconds used for splash.
      if (AdConstants.bannerSourceLimit > AdConstants.feedRequestCount) {
         activity.runOnUiThread(new TTBannerLoadTask(this));
         timer.schedule(new TTBannerTimeoutTask(this), new Date(System.currentTimeMillis() + 5000L));
      } else {
         Logger.e("TTBannerAD  没有TT banner广告次数 ");
         reportAdResult(0, AdConstants.bannerChannelId, AdConstants.bannerSdkType + "", "没有TTbanner广告次数");
      }
   }

   private void showGDTBannerAd() {
      Logger.d("GDTBannerAD");
      // The GDT banner counter is feedSuccessCount, filled from key gdtbadtime.
      if (AdConstants.bannerSourceLimit > AdConstants.feedSuccessCount) {
         activity.runOnUiThread(new GDTBannerLoadTask(this));
         timer.schedule(new GDTBannerTimeoutTask(this), new Date(System.currentTimeMillis() + 5000L));
      } else {
         Logger.e("GDTBannerAD  没有GDT banner广告次数 ");
         reportAdResult(0, AdConstants.bannerChannelId, AdConstants.bannerSdkType + "", "没有GDTbanner广告次数");
      }
   }

   private void showJLBannerAd() {
      Logger.d("JLBannerAD");
      // The JL banner counter is nativeRequestCount, filled from key jlbadtime.
      if (AdConstants.bannerSourceLimit > AdConstants.nativeRequestCount) {
         showToastIfLog("聚量广告");
         activity.runOnUiThread(new JLBannerLoadTask(this));
         //请求超时
         timer.schedule(new JLBannerTimeoutTask(this), new Date(System.currentTimeMillis() + 5000L));
      } else {
         Logger.e("JLBannerAD  没有JL banner广告次数 ");
         reportAdResult(0, AdConstants.bannerChannelId, AdConstants.bannerSdkType + "", "没有JLbanner广告次数");
      }
   }

   /**
    * Prefetches the interstitial list. The daily limit is checked first, so no request is made
    * once interstitialSuccessCount reaches dailyAdLimit.
    */
   final void loadInterstitialAdList() {
      if (!AdRequests.isNetworkAvailable(activity)) {
         StringBuilder sb3 = new StringBuilder();
         sb3.append("isNetworkConnected：");
         sb3.append(AdRequests.isNetworkAvailable(activity));
         Logger.e(sb3.toString());
      } else {
         Logger.d("showInterstitialAD request");

         if (AdConstants.interstitialSuccessCount >= AdConstants.dailyAdLimit) {
            reportAdResult(0, "", "", "没有插屏广告次数");
            return;
         }

         AdConstants.owImageInitPending = true;
         AdConstants.interstitialRequestId = getChannelId(3);
         AdRequests.requestAdInfo(AdConstants.interstitialRequestId, new InterstitialRequestCallback(this));
      }
   }

   /**
    * Starts a load for a single source. For sdk type 5, source type 2 selects the OW video
    * interstitial and any other value selects the image one.
    */
   final void dispatchInterstitialAd(AdInfoData adInfo) {
      if (adInfo == null) {
         Logger.e("iadinfo == null");
      } else if (adInfo.getSdkType() == 1) {
         showTTInterstitialAd(adInfo);

      } else if (adInfo.getSdkType() == 2) {
         showGDTInterstitialAd(adInfo);
      } else if (adInfo.getSdkType() == 3) {
         showJLInterstitialAd(adInfo);
      } else if (adInfo.getSdkType() == 5) {

         if (adInfo.getSourceType() == 2) {
            showOWInterstitialVideoAd(adInfo);
         } else if (adInfo.getSourceType() != 2) {
            showOWInterstitialImageAd(adInfo);
         }
      } else if (adInfo.getSdkType() == 4) {
         showLMInterstitialVideoAd(adInfo);
      }
   }

   private void selectInterstitialSource(AdInfoData adInfo) {

      if (adInfo == null) {
         Logger.e("interstitialAD adinfo = null");
         return;
      }
      // 每次回退都会再进入这里，所有来源都试过后停止
      if (AdConstants.interstitialSourceIndex++ >= interstitialAdList.size()) {
         Logger.e("插屏广告都没取到");
         return;
      }

      // For each sdk type, a clear state flag ends the pass by showing through
      // showLoadedInterstitial. A set flag makes the method recurse into the first other source
      // found in a fixed order, and then still dispatch a new load for the current source.
      switch (adInfo.getSdkType()) {
         case 1:
            // showTTInterstitialAd sets interstitialTimedOut to true when it starts a TT load. A
            // TT entry picked while that flag is still set therefore takes the fallback branch.
            if (!AdConstants.interstitialTimedOut) {
               AdConstants.interstitialSdkName = "TT";
               showLoadedInterstitial();
               return;
            }
            if (findAdInfoByType(interstitialAdList, 2) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 2));
            } else if (findAdInfoByType(interstitialAdList, 3) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 3));
            } else if (findAdInfoByTypeAndSdk(interstitialAdList, 4, 2) != null) {
               selectInterstitialSource(findAdInfoByTypeAndSdk(interstitialAdList, 4, 2));
            } else if (findAdInfoByType(interstitialAdList, 5) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 5));
            } else if (findAdInfoByTypeAndSdk(interstitialAdList, 5, 2) != null) {
               selectInterstitialSource(findAdInfoByTypeAndSdk(interstitialAdList, 5, 2));
            }
            dispatchInterstitialAd(findAdInfoByType(interstitialAdList, 1));
            return;
         case 2:
            // interstitialFailed is raised by showGDTInterstitialAd at load start and acts as the
            // GDT gate here in the same way.
            if (!AdConstants.interstitialFailed) {
               AdConstants.interstitialSdkName = "GDT";
               showLoadedInterstitial();
               return;
            }
            if (findAdInfoByType(interstitialAdList, 1) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 1));
            } else if (findAdInfoByType(interstitialAdList, 3) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 3));
            } else if (findAdInfoByTypeAndSdk(interstitialAdList, 4, 2) != null) {
               selectInterstitialSource(findAdInfoByTypeAndSdk(interstitialAdList, 4, 2));
            } else if (findAdInfoByType(interstitialAdList, 5) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 5));
            } else if (findAdInfoByTypeAndSdk(interstitialAdList, 5, 2) != null) {
               selectInterstitialSource(findAdInfoByTypeAndSdk(interstitialAdList, 5, 2));
            }
            dispatchInterstitialAd(findAdInfoByType(interstitialAdList, 2));
            return;
         case 3:
            // jlInterstitialPending is raised by showJLInterstitialAd at load start and gates JL
            // the same way.
            if (!AdConstants.jlInterstitialPending) {
               AdConstants.interstitialSdkName = "JL";
               showLoadedInterstitial();
               return;
            }
            if (findAdInfoByType(interstitialAdList, 2) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 2));
            } else if (findAdInfoByType(interstitialAdList, 1) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 1));
            } else if (findAdInfoByTypeAndSdk(interstitialAdList, 4, 2) != null) {
               selectInterstitialSource(findAdInfoByTypeAndSdk(interstitialAdList, 4, 2));
            } else if (findAdInfoByType(interstitialAdList, 5) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 5));
            } else if (findAdInfoByTypeAndSdk(interstitialAdList, 5, 2) != null) {
               selectInterstitialSource(findAdInfoByTypeAndSdk(interstitialAdList, 5, 2));
            }
            dispatchInterstitialAd(findAdInfoByType(interstitialAdList, 3));
            return;
         case 4:
            // The LM branch tries GDT, TT, JL and then OW in order, and unlike the first three
            // cases it dispatches no new LM load itself.
            if (!AdConstants.lmInterstitialPending) {
               AdConstants.interstitialSdkName = "LM";
               showLoadedInterstitial();
            } else if (findAdInfoByType(interstitialAdList, 2) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 2));
            } else if (findAdInfoByType(interstitialAdList, 1) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 1));
            } else if (findAdInfoByType(interstitialAdList, 3) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 3));
            } else if (findAdInfoByType(interstitialAdList, 5) != null) {
               selectInterstitialSource(findAdInfoByType(interstitialAdList, 5));
            }
            break;
         case 5:
            // OW falls back only when both its image and its video variants are pending. If either
            // one is not pending, OW is shown. No new OW load is started from this branch.
            if (AdConstants.owImagePending && AdConstants.owVideoPending) {
               if (findAdInfoByType(interstitialAdList, 2) != null) {
                  selectInterstitialSource(findAdInfoByType(interstitialAdList, 2));
               } else if (findAdInfoByType(interstitialAdList, 1) != null) {
                  selectInterstitialSource(findAdInfoByType(interstitialAdList, 1));
               } else if (findAdInfoByType(interstitialAdList, 4) != null) {
                  selectInterstitialSource(findAdInfoByType(interstitialAdList, 4));
               } else if (findAdInfoByType(interstitialAdList, 3) != null) {
                  selectInterstitialSource(findAdInfoByType(interstitialAdList, 3));
               }
            } else {
               AdConstants.interstitialSdkName = "OW";
               showLoadedInterstitial();
            }
            break;
         default:
            break;
      }
   }

   /**
    * Loads while the entry's adTime exceeds nativeSuccessCount, filled from key ttiadtime. The
    * requested flag records whether a load was started, and the fallback gate is raised at the
    * same moment.
    */
   private void showTTInterstitialAd(final AdInfoData adInfo) {
      Logger.d("TTInterstitialAD");
      if (adInfo.getAdTime() > AdConstants.nativeSuccessCount) {
         AdConstants.interstitialTimedOut = true;

         AdConstants.ttInterstitialRequested = true;
         activity.runOnUiThread(new TTInteractionLoadTask(this, adInfo));
         //超时机制
         timer.schedule(new TTInteractionTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 5000L));
      } else {
         AdConstants.ttInterstitialRequested = false;
         Logger.e("TTInterstitialAD  没有TT插屏广告次数");
         reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有TT插屏广告次数");
      }
   }


   private void showGDTInterstitialAd(final AdInfoData adInfo) {
      Logger.d("GDTInterstitialAD");
      // The GDT interstitial counter is interstitialReceiveCount, filled from key gdtiadtime. The
      // gate interstitialFailed is raised together with the requested flag.
      if (adInfo.getAdTime() > AdConstants.interstitialReceiveCount) {
         AdConstants.interstitialFailed = true;
         AdConstants.gdtInterstitialRequested = true;
         activity.runOnUiThread(new GdtInterstitialLoadTask(this, adInfo));
         timer.schedule(new GdtInterstitialTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 5000L));
      } else {
         AdConstants.gdtInterstitialRequested = false;
         reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有GDT插屏广告次数");
      }
   }

   /**
    * Any previous instance has its popup closed and is destroyed before a new one is built, so at
    * most one GDT interstitial is held. After the first block, the second null check always
    * passes.
    */
   InterstitialAD createGdtInterstitial(Activity activity1, AdInfoData adInfo) {
      if (gdtInterstitialAd != null) {
         gdtInterstitialAd.closePopupWindow();
         gdtInterstitialAd.destroy();
         gdtInterstitialAd = null;
      }
      if (gdtInterstitialAd == null) {
         gdtInterstitialAd = new InterstitialAD(activity1, adInfo.getAdAppId(), adInfo.getAdPosId());
      }
      return gdtInterstitialAd;
   }

   private void showJLInterstitialAd(final AdInfoData adInfo) {
      Logger.d("JLInterstitialAD");
      // The JL interstitial counter is interstitialShowCount, filled from key jliadtime. Both the
      // requested flag and the fallback gate are raised before the load is posted.
      if (adInfo.getAdTime() > AdConstants.interstitialShowCount) {
         AdConstants.jlInterstitialRequested = true;
         AdConstants.jlInterstitialPending = true;
         activity.runOnUiThread(new JlInterstitialLoader(this, adInfo));
         timer.schedule(new JlInterstitialTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 5000L));
      } else {
         AdConstants.jlInterstitialRequested = false;
         reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有JL插屏广告次数");
      }
   }

   private void showOWInterstitialImageAd(final AdInfoData adInfo) {
      Logger.d("OWInterstitialImageAd ");

      // Uses >= rather than the strict check used elsewhere, so with adTime 3 and closeCount 3 one
      // more load is still started.
      if (adInfo.getAdTime() >= AdConstants.closeCount) {
         AdConstants.owImageRequested = true;
         activity.runOnUiThread(new OwImageAdLoader(this, adInfo));
         timer.schedule(new OwImageTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 5000L));
      } else {
         AdConstants.owImageRequested = false;
         reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有OW插屏广告次数");
      }
   }

   private void showOWInterstitialVideoAd(final AdInfoData adInfo) {
      Logger.d("OWInterstitialVideoAd");

      // Fails only when adTime is below expressRequestCount, so equal values still load. SDK
      // configure and listener registration run only while owVideoInitPending is true, and that
      // flag is cleared first. Later calls only arm another timeout.
      if (adInfo.getAdTime() < AdConstants.expressRequestCount) {
         AdConstants.owVideoRequested = false;
         reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有OW插屏广告次数");

      } else {
         AdConstants.owVideoPending = true;
         AdConstants.owVideoRequested = true;
         if (AdConstants.owVideoInitPending) {
            AdConstants.owVideoInitPending = false;
            OnewaySdk.configure(activity, adInfo.getAdAppId());
            OWInterstitialAd.init(new OwVideoAdListener(this, adInfo));
         }
         timer.schedule(new OwVideoTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 5000L));
      }
   }

   private void showLMInterstitialVideoAd(final AdInfoData adInfo) {
      Logger.d("LMInterstitialVideoAd");
      if (adInfo.getAdTime() > AdConstants.fallbackCount) {
         AdConstants.lmInterstitialRequested = true;
         AdConstants.lmInterstitialPending = true;
         // Records the channel id and sdk type for the play callbacks, posts the init task,
         // registers the ready listener and arms a 10-second timeout.
         lmInterstitialPosId = adInfo.getChannelId();
         lmInterstitialAdType = adInfo.getSdkType();

         activity.runOnUiThread(new LamInterstitialInitTask(this, adInfo));

         LamVideo.inReady(new LamInterstitialReadyListener(this));

         timer.schedule(new LamInterstitialTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000L));
      } else {
         AdConstants.lmInterstitialRequested = false;
         reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有LM插屏视频广告次数");
      }
   }

   final void playLMInterstitialVideo() {
      // If the SDK cannot play, only the pending flag is raised. No listener is notified and
      // nothing is reported.
      if (!LamVideo.isCanPlay()) {
         AdConstants.lmInterstitialPending = true;
         Logger.e("LMIVAD Can't Play");

      } else {
         // The landscape argument is true for any orientation other than portrait (1). The video
         // and reward players below instead test for landscape (2) exactly.
         LamVideo.playInterstitialVideo(AdConstants.screenOrientation != 1, new OnPlayListenner() {
            @Override
            public void onPlayFinish() {
               Logger.d("LMInterstitialVideoAd onPlayFinish");
               // REMAINING_RETRIES is shared with the LM video and reward players. A finish
               // restores it to 3, and a failure notifies the listener only while it is above 0.
               // After three failures in a row, a fourth failure is only reported.
               AdConstants.REMAINING_RETRIES = 3;
               // interstitialSuccessCount counts toward the daily limit; fallbackCount is the LM
               // interstitial counter checked in showLMInterstitialVideoAd.
               AdConstants.interstitialSuccessCount++;
               AdConstants.fallbackCount++;
               reportAdResult(1, lmInterstitialPosId, lmInterstitialAdType + "", "LM插屏视频广告播放完成");
            }

            @Override
            public void onPlayFail(String str) {
               Logger.e("LMInterstitialVideoAd onPlayFail");
               if (AdConstants.REMAINING_RETRIES > 0) {
                  AdConstants.REMAINING_RETRIES--;
                  AdConstants.lmInterstitialPending = true;
                  if (interactionAdListener != null) {
                     interactionAdListener.onError(-2, str);
                  }
               }
               reportAdResult(0, lmInterstitialPosId, lmInterstitialAdType + "", "LM插屏视频广告加载失败：" + str);
            }

            @Override
            public void onDownloadAction() {
               Logger.d("LMInterstitialVideoAd onDownloadAction");
            }

            @Override
            public void onVideoDetailClose() {
               Logger.d("LMInterstitialVideoAd onVideoDetailClose");
            }
         });
      }
   }


   public void showInterstitialAD(Activity activity1) {
      Logger.d("showInterstitialAD request");

      // Does not fetch anything. It uses the list cached by the interstitial fetch and reports a
      // failure if that list has not arrived yet.
      if (AdConstants.interstitialSuccessCount >= AdConstants.dailyAdLimit) {
         reportAdResult(0, "", "", "没有插屏广告次数");
         return;
      }

      activity = activity1;
      // 展示广告
      if (interstitialAdList == null) {
         Logger.e("mIadADList is null");
         reportAdResult(0, "", "", "没有获取到插屏广告数据");
      } else {
         AdInfoData adInfoData = AdSelector.selectAd(interstitialAdList);
         showAdInfo(adInfoData);
      }
   }

   private void showLoadedInterstitial() {
      // Display runs on the UI thread through InterstitialShower, because selection may run on
      // Timer or SDK callback threads.
      activity.runOnUiThread(new InterstitialShower(this));
   }

   final void loadVideoAdList() {
      if (!AdRequests.isNetworkAvailable(activity)) {
         StringBuilder sb2 = new StringBuilder();
         sb2.append("isNetworkConnected：");
         sb2.append(AdRequests.isNetworkAvailable(activity));
         Logger.e(sb2.toString());
         return;
      }
      // Prefetches the full-screen list for channel type 4; FullScreenRequestCallback receives the
      // result.
      AdConstants.videoRequestId = getChannelId(4);
      AdRequests.requestAdInfo(AdConstants.videoRequestId, new FullScreenRequestCallback(this));
   }

   /**
    * Only TT (1) and LM (4) have full-screen paths. Other sdk types are ignored without a log.
    */
   final void dispatchVideoAd(AdInfoData adInfo) {
      if (adInfo == null) {
         Logger.d("vadinfo = null");
      } else if (adInfo.getSdkType() == 1) {
         showTTVideoAd(adInfo);
      } else if (adInfo.getSdkType() == 4) {
         showLMVideoAd(adInfo);
      }
   }

   private void showTTVideoAd(AdInfoData adInfo) {
      Logger.d("TTVideoAD");
      // Fails only when adTime is below drawRequestCount, filled from key ttvadtime, so equal
      // values still load.
      if (adInfo.getAdTime() < AdConstants.drawRequestCount) {
         AdConstants.ttVideoRequested = false;
         reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有TT全屏视频广告次数");
         showNoAdToast();
         return;
      }

      AdConstants.ttVideoRequested = true;
      TTAdNative mTTAdNative = TTAdManagerHolder.getAdManager(activity, adInfo.getAdAppId()).createAdNative(activity);

      DisplayMetrics dm = activity.getResources().getDisplayMetrics();
      Display display = activity.getWindowManager().getDefaultDisplay();
      // 1080x1920 is kept if every size lookup fails. API 17 and above reads the real size
      // including system bars, API 14 to 16 calls getRawWidth and getRawHeight by reflection, and
      // older devices use DisplayMetrics.
      int mScreenWidth = 1080;
      int mScreenHeight = 1920;
      try {

         if (Build.VERSION.SDK_INT >= 17) {
            Point sizePoint = new Point();
            display.getRealSize(sizePoint);
            mScreenWidth = sizePoint.x;
            mScreenHeight = sizePoint.y;
         } else if (Build.VERSION.SDK_INT < 17 && Build.VERSION.SDK_INT >= 14) {
            Method mGetRawH = Display.class.getMethod("getRawHeight");
            Method mGetRawW = Display.class.getMethod("getRawWidth");
            mScreenWidth = (Integer) mGetRawW.invoke(display);
            mScreenHeight = (Integer) mGetRawH.invoke(display);
         } else {
            mScreenWidth = dm.widthPixels;
            mScreenHeight = dm.heightPixels;
         }
      } catch (Exception e) {
         Logger.e("Exception = " + e.toString());
      }
      AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(adInfo.getAdPosId())
            .setSupportDeepLink(true)
            .setImageAcceptedSize(mScreenWidth, mScreenHeight)
            .setOrientation(AdConstants.screenOrientation)
            .build();
      //加载全屏视频广告
      mTTAdNative.loadFullScreenVideoAd(adSlot, new TtFullScreenVideoListener(this, adInfo));
      // Full-screen TT loads get a 10-second one-shot timeout on the shared Timer.
      timer.schedule(new TtFullScreenTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000L));

   }
   private void showLMVideoAd(AdInfoData adInfo) {
      Logger.d("LMVideoAD");
      // The LM full-screen counter is retryCount, filled from key lmvadtime. lmVideoFailed is
      // cleared at load start so a selection pass can show LM once it is ready.
      if (adInfo.getAdTime() > AdConstants.retryCount) {
         AdConstants.lmVideoRequested = true;
         AdConstants.lmVideoFailed = false;
         lmVideoPosId = adInfo.getChannelId();
         lmVideoAdType = adInfo.getSdkType();

         activity.runOnUiThread(new LmFullScreenInitTask(this, adInfo));
         
         LamVideo.inReady(new LmFullScreenReadyListener(this));
         
         timer.schedule(new LmFullScreenTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000L));
      } else {
            AdConstants.lmVideoRequested = false;
         reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有LM全屏视频广告次数");
         showNoAdToast();
      }
   }
   final void playLMVideo() {
      if (!LamVideo.isCanPlay()) {
         // When the SDK cannot play, the failure flag is raised so the next selection pass falls
         // back to TT.
         AdConstants.lmVideoFailed = true;
         Logger.e("LMVideoAD Can't Play");
         
      } else {
         LamVideo.playStimulateVideo(AdConstants.screenOrientation == 2, new OnPlayListenner() {
            @Override
            public void onPlayFinish() {
               Logger.d("LMVideoAD onPlayFinish");
               AdConstants.REMAINING_RETRIES = 3;
               // videoCount counts toward the daily limit; retryCount is the LM full-screen
               // counter checked in showLMVideoAd.
               AdConstants.videoCount += 1;
               AdConstants.retryCount += 1;
               reportAdResult(1, lmVideoPosId, lmVideoAdType + "", "LM全屏视频广告播放完成");

               if(videoAdListener != null){
                  videoAdListener.onVideoComplete();
               }

            }

            @Override
            public void onPlayFail(String str) {
               Logger.e("LMVideoAD onPlayFail");
               if (AdConstants.REMAINING_RETRIES > 0) {
                  AdConstants.REMAINING_RETRIES--;
                  AdConstants.lmVideoFailed = true;
                  if (videoAdListener != null) {
                     videoAdListener.onError(-2, str);
                  }
               }
               reportAdResult(0, lmVideoPosId, lmVideoAdType + "", "LM全屏视频广告加载失败：" + str);
            }

            @Override
            public void onDownloadAction() {
               Logger.d("LMVideoAD onDownloadAction");
            }

            @Override
            public void onVideoDetailClose() {
               Logger.d("LMVideoAD onVideoDetailClose");
               if (videoAdListener != null) {
                  videoAdListener.onAdClose();
               }
               // Closing the detail view dispatches a new LM load, so the next request can find
               // one ready. Without an LM entry, dispatchVideoAd only logs.
               AdInfoData adInfoData = findAdInfoByType(videoAdList, 4);
               dispatchVideoAd(adInfoData);
            }
         });
      }
   }

   /**
    * 播放全屏广告
    *
    * @param activity1
    * @param videoAdListener1
    */
   public void showVideoAD(Activity activity1, VideoADListener videoAdListener1) {
      Logger.d("showVideoAD");
      // Checks the full-screen daily limit before replacing the shared activity and listener, so a
      // refused call leaves the previous caller's state in place.
      if (AdConstants.videoCount >= AdConstants.dailyAdLimit) {
         reportAdResult(0, "", "", "没有全屏视频广告次数");
         Logger.e("没有全屏视频广告次数");
         return;
      }

      activity = activity1;
      videoAdListener = videoAdListener1;

      // 如果全屏广告数据为空
      if (videoAdList == null) {

         Logger.e("mVADList = null");
         reportAdResult(0, "", "", "没有获取到全屏视频广告数据");

      } else {

         // 按照一定的规则选择要显示的广告信息
         AdInfoData adInfoData = AdSelector.selectAd(videoAdList);

         // 展示广告
         showAdInfo(adInfoData);
      }
   }

   private void selectVideoSource(AdInfoData adInfo) {
      if (adInfo == null) {
         Logger.e("videoAD adinfo = null");
      } else if (AdConstants.videoSourceIndex >= videoAdList.size()) {
         AdConstants.videoSourceIndex = 0;
         AdInfoData adInfoData = AdSelector.selectAd(interstitialAdList);
         showAdInfo(adInfoData);
      } else {
         switch (adInfo.getSdkType()) {
            case 1:
               Logger.d("videoAD SDKTYPE_TT");
               // TT and LM fall back to each other. The index is advanced, the other source is
               // tried by recursion, and a fresh load of the current source is dispatched
               // afterwards.
               if (!AdConstants.ttVideoFailed) {
                  AdConstants.videoSdkName = "TT";
                  showLoadedVideo();
               } else {
                  AdConstants.videoSourceIndex++;
                  if (findAdInfoByType(videoAdList, 4) != null) {
                     selectVideoSource(findAdInfoByType(videoAdList, 4));
                  }
                  dispatchVideoAd(findAdInfoByType(videoAdList, 1));
               }
               break;
            case 4:
               Logger.d("videoAD SDKTYPE_LM");
               if (!AdConstants.lmVideoFailed) {
                  AdConstants.videoSdkName = "LM";
                  showLoadedVideo();
               } else {
                  AdConstants.videoSourceIndex++;
                  if (findAdInfoByType(videoAdList, 1) != null) {
                     selectVideoSource(findAdInfoByType(videoAdList, 1));
                  }
                  dispatchVideoAd(findAdInfoByType(videoAdList, 4));
               }
               break;
            default:
               break;
         }
      }
   }

   private void showLoadedVideo() {
      // A successful show resets the index, so the next pass starts counting from zero.
      AdConstants.videoSourceIndex = 0;
      activity.runOnUiThread(new FullScreenShowTask(this));
   }


   final void loadRewardAdList() {
      if (!AdRequests.isNetworkAvailable(activity)) {
         StringBuilder sb2 = new StringBuilder();
         sb2.append("isNetworkConnected：");
         sb2.append(AdRequests.isNetworkAvailable(activity));
         Logger.e(sb2.toString());
         return;
      }
      // Prefetches the reward list for channel type 5; RewardRequestCallback receives the result.
      AdConstants.rewardRequestId = getChannelId(5);
      AdRequests.requestAdInfo(AdConstants.rewardRequestId, new RewardRequestCallback(this));
   }

    final void dispatchRewardAd(AdInfoData adInfo) {
        // A null entry only logs. This lets the exhaustion branch of selectRewardSource dispatch
        // every type without checking whether it is present.
        if (adInfo == null) {
            Logger.d("rvadinfo = null");
        } else if (adInfo.getSdkType() == 1) {
            showTTRewardVideoAd(adInfo);
        } else if (adInfo.getSdkType() == 2) {
            showGDTRewardVideoAd(adInfo);
        } else if (adInfo.getSdkType() == 3) {
            showJLRewardVideoAd(adInfo);
        } else if (adInfo.getSdkType() == 4) {
            showLMRewardVideoAd(adInfo);
        } else if (adInfo.getSdkType() == 5) {
            showOWRewardVideoAd(adInfo);
        }
    }

    final void selectRewardSource(AdInfoData adInfo) {
        if (adInfo == null) {
            Logger.e("rewardVideoAD adinfo = null");
        } else {
            // Once rewardSourceIndex reaches the list size, every type present gets a fresh load,
            // the pass state is reset and the no-ad toast is shown. With two entries, the third
            // recursive visit lands here.
            if (AdConstants.rewardSourceIndex >= rewardAdList.size()) {
                dispatchRewardAd(findAdInfoByType(rewardAdList, 2));
                dispatchRewardAd(findAdInfoByType(rewardAdList, 1));
                dispatchRewardAd(findAdInfoByType(rewardAdList, 3));
                dispatchRewardAd(findAdInfoByType(rewardAdList, 4));
                dispatchRewardAd(findAdInfoByType(rewardAdList, 5));

                AdConstants.rewardSourceIndex = 0;
                rewardListReady = true;
                Logger.e("5家 RVAD 都没取到");
                showNoAdToast();
                return;
            }

            switch (adInfo.getSdkType()) {
                case 1:
                    // 激励
                    if (!AdConstants.ttRewardFailed && AdConstants.ttRewardRequested) {
                        AdConstants.rewardSdkName = "TT";

                        showLoadedRewardVideo();
                    } else {
                        AdConstants.rewardSourceIndex++;
                        // 选择列表里别的广告
                        if (findAdInfoByType(rewardAdList, 2) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 2));
                        } else if (findAdInfoByType(rewardAdList, 3) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 3));
                        } else if (findAdInfoByType(rewardAdList, 4) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 4));
                        } else if (findAdInfoByType(rewardAdList, 5) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 5));
                        }

                        // 选择这个广告
                        dispatchRewardAd(findAdInfoByType(rewardAdList, 1));
                    }
                    break;
                case 2:
                    // GDT also needs more than a minute left before the ad expires. With expiry at
                    // 1,000,000 ms of elapsed time, it is shown only while elapsedRealtime is
                    // below 940,000.
                    if (!AdConstants.gdtRewardFailed && AdConstants.gdtRewardRequested && gdtRewardVideoAd != null && SystemClock.elapsedRealtime() < gdtRewardVideoAd.getExpireTimestamp() - 1000 * 60) {
                        AdConstants.rewardSdkName = "GDT";
                        showLoadedRewardVideo();
                    } else {
                        AdConstants.rewardSourceIndex++;
                        // 如果tt有广告
                        if (findAdInfoByType(rewardAdList, 1) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 1));
                        }
                        // 如果聚量还有广告
                        else if (findAdInfoByType(rewardAdList, 3) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 3));
                        }
                        // 如果LM还有广告
                        else if (findAdInfoByType(rewardAdList, 4) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 4));
                        } else if (findAdInfoByType(rewardAdList, 5) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 5));
                        }
                        // 选择这个广告
                        dispatchRewardAd(findAdInfoByType(rewardAdList, 2));
                    }
                    break;
                case 3:
                    if (!AdConstants.jlRewardFailed && AdConstants.jlRewardRequested) {
                        AdConstants.rewardSdkName = "JL";
                        showLoadedRewardVideo();
                    } else {
                        AdConstants.rewardSourceIndex++;
                        if (findAdInfoByType(rewardAdList, 2) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 2));
                        } else if (findAdInfoByType(rewardAdList, 1) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 1));
                        } else if (findAdInfoByType(rewardAdList, 4) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 4));
                        } else if (findAdInfoByType(rewardAdList, 5) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 5));
                        }
                        dispatchRewardAd(findAdInfoByType(rewardAdList, 3));
                    }
                    break;
                case 4:
                    if (!AdConstants.lmRewardFailed && AdConstants.lmRewardRequested) {
                        AdConstants.rewardSdkName = "LM";
                        showLoadedRewardVideo();
                    } else {
                        AdConstants.rewardSourceIndex++;
                        if (findAdInfoByType(rewardAdList, 2) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 2));
                        } else if (findAdInfoByType(rewardAdList, 1) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 1));
                        } else if (findAdInfoByType(rewardAdList, 3) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 3));
                        } else if (findAdInfoByType(rewardAdList, 5) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 5));
                        }
                        dispatchRewardAd(findAdInfoByType(rewardAdList, 4));
                    }
                    break;
                case 5:
                    if (!AdConstants.owRewardFailed && AdConstants.owRewardRequested) {
                        AdConstants.rewardSdkName = "OW";
                        showLoadedRewardVideo();
                    } else {
                        AdConstants.rewardSourceIndex++;
                        if (findAdInfoByType(rewardAdList, 2) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 2));
                        } else if (findAdInfoByType(rewardAdList, 1) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 1));
                        } else if (findAdInfoByType(rewardAdList, 3) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 3));
                        } else if (findAdInfoByType(rewardAdList, 4) != null) {
                            selectRewardSource(findAdInfoByType(rewardAdList, 4));
                        }
                        dispatchRewardAd(findAdInfoByType(rewardAdList, 5));
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void showTTRewardVideoAd(AdInfoData adInfo) {
        Logger.d("TTRewardVideoAD");

        // Uses >=, so equal counts still load. ttAdNative is assigned before loadTTRewardAd is
        // called because that method reads the field rather than a parameter.
        if (adInfo.getAdTime() >= AdConstants.expressSuccessCount) {
            AdConstants.ttRewardFailed = false;
            AdConstants.ttRewardRequested = true;
            ttAdNative = TTAdManagerHolder.getAdManager(activity, adInfo.getAdAppId()).createAdNative(activity);
            loadTTRewardAd(adInfo.getAdPosId(), AdConstants.screenOrientation, adInfo);
            timer.schedule(new TtRewardTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000L));

        } else {
            AdConstants.ttRewardRequested = false;
            reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有TT激励视频广告次数");
            showNoAdToast();
        }
    }

    /**
     * The screen size is measured with the same fallbacks as the full-screen TT path, with
     * 1080x1920 kept when every lookup fails.
     */
    private void loadTTRewardAd(String codeId, int orientation, AdInfoData adInfo) {

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        int mScreenWidth = 1080;
        int mScreenHeight = 1920;
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                Point sizePoint = new Point();
                display.getRealSize(sizePoint);
                mScreenWidth = sizePoint.x;
                mScreenHeight = sizePoint.y;
            } else if (Build.VERSION.SDK_INT < 17 && Build.VERSION.SDK_INT >= 14) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                mScreenWidth = (Integer) mGetRawW.invoke(display);
                mScreenHeight = (Integer) mGetRawH.invoke(display);
            } else {
                mScreenWidth = dm.widthPixels;
                mScreenHeight = dm.heightPixels;
            }
        } catch (Exception e) {
            Logger.e("loadTTRewardAd Exception = " + e.toString());
        }

        // The reward name, amount, user id and media extra are fixed values sent with every
        // request; only the code id and the orientation vary.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(mScreenWidth, mScreenHeight)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3) //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();

        //请求广告
        ttAdNative.loadRewardVideoAd(adSlot, new TtRewardVideoListener(this, adInfo));
    }

    private void showGDTRewardVideoAd(AdInfoData adInfo) {
        Logger.d("GDTRewardVideoAD");

        if (adInfo.getAdTime() >= AdConstants.drawSuccessCount) {
            AdConstants.gdtRewardFailed = false;
            AdConstants.gdtRewardRequested = true;
            // A new RewardVideoAD replaces the field on each dispatch, so the expiry check in
            // selectRewardSource always reads the latest load.
            gdtRewardVideoAd = new RewardVideoAD(activity, adInfo.getAdAppId(), adInfo.getAdPosId(), new GdtRewardVideoListener(this, adInfo));
            gdtRewardVideoAd.loadAD();
            timer.schedule(new GdtRewardTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000L));
        } else {
            AdConstants.gdtRewardRequested = false;
            reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有GDT激励视频广告次数");
            showNoAdToast();
        }
    }

    private void showJLRewardVideoAd(AdInfoData adInfo) {
        Logger.d("JLRewardVideoAD");

        // The JL reward counter is errorCount, filled from key jlrvadtime, and equal values still
        // load.
        if (adInfo.getAdTime() >= AdConstants.errorCount) {
            AdConstants.jlRewardFailed = false;
            AdConstants.jlRewardRequested = true;
            activity.runOnUiThread(new JlRewardLoadTask(this, adInfo));
            timer.schedule(new JlRewardTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000L));
        } else {
            AdConstants.jlRewardRequested = false;
            reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有JL激励视频广告次数");
            showNoAdToast();
        }
    }

    private void showLMRewardVideoAd(AdInfoData adInfo) {
        Logger.d("LMRewardVideoAD");

        // The LM reward counter is timeoutCount, filled from key lmrvadtime. Channel id and sdk
        // type are kept for the play callbacks.
        if (adInfo.getAdTime() > AdConstants.timeoutCount) {
            AdConstants.lmRewardRequested = true;
            AdConstants.lmRewardFailed = false;
            lmRewardPosId = adInfo.getChannelId();
            lmRewardAdType = adInfo.getSdkType();
            activity.runOnUiThread(new LamRewardInitTask(this, adInfo));
            LamVideo.inReady(new LamRewardReadyListener(this));
            timer.schedule(new LamRewardTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000L));
        } else {
            AdConstants.lmRewardRequested = false;
            reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有LM激励视频广告次数");
            showNoAdToast();
        }
    }

    final void playLMRewardVideo() {
        if (!LamVideo.isCanPlay()) {
            // When the SDK cannot play, only the failure flag is raised, so the next selection
            // pass skips LM.
            AdConstants.lmRewardFailed = true;
            Logger.e("LMRVAD Can't Play");
            
        } else {
            LamVideo.playStimulateVideo(AdConstants.screenOrientation == 2, new OnPlayListenner() {
               @Override
               public void onPlayFinish() {
                  Logger.d("LMRewardVideoAD onPlayFinish");
                  // interstitialReady is raised both on a finish and on a failure that notifies
                  // the listener.
                  AdConstants.interstitialReady = true;
                  AdConstants.REMAINING_RETRIES = 3;
                  // rewardCount counts toward the daily limit; timeoutCount is the LM reward
                  // counter checked in showLMRewardVideoAd.
                  AdConstants.rewardCount++;
                  AdConstants.timeoutCount++;
                  reportAdResult(1, lmRewardPosId, lmRewardAdType + "", "LM激励视频广告播放完成");
                  // onRewardVerify(true) is reached only after a full play, never from the failure
                  // or close callbacks.
                  if (rewardAdListener != null) {
                     rewardAdListener.onRewardVerify(true);
                  }
               }

               @Override
               public void onPlayFail(String str) {
                  Logger.e("LMRewardVideoAD onPlayFail");
                  if (AdConstants.REMAINING_RETRIES > 0) {
                     AdConstants.REMAINING_RETRIES--;
                     AdConstants.interstitialReady = true;
                     AdConstants.lmRewardFailed = true;
                     if (rewardAdListener != null) {
                        rewardAdListener.onError(-2, str);
                     }
                  }
                  reportAdResult(0, lmRewardPosId, lmRewardAdType + "", "LM激励视频广告加载失败：" + str);
               }

               @Override
               public void onDownloadAction() {
                  Logger.d("LMRewardVideoAD onDownloadAction");
               }

               @Override
               public void onVideoDetailClose() {
                  Logger.d("LMRewardVideoAD onVideoDetailClose");
                  // Closing the detail view dispatches a new LM reward load, so the next request
                  // can find one ready.
                  AdInfoData adInfoData = findAdInfoByType(rewardAdList, 4);
                  dispatchRewardAd(adInfoData);
               }
            });
        }
    }


    private void showOWRewardVideoAd(AdInfoData adInfo) {
        Logger.d("OWRewardVideoAD");

        // The OW reward counter is reportCount, filled from key owrvadtime. SDK setup runs only
        // while owRewardInitPending is true. If the SDK already reports ready and a listener is
        // set, the load callback fires at once.
        if (adInfo.getAdTime() > AdConstants.reportCount) {
            AdConstants.owRewardFailed = false;
            AdConstants.owRewardRequested = true;
            if (AdConstants.owRewardInitPending) {
                AdConstants.owRewardInitPending = false;
                OnewaySdk.configure(activity, adInfo.getAdAppId());
                OWRewardedAd.init(new OwRewardVideoListener(this, adInfo));
            }
            if (OWRewardedAd.isReady() && rewardAdListener != null) {
                rewardAdListener.onRewardVideoAdLoad();
            }
            timer.schedule(new OwRewardTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000L));
        } else {
            AdConstants.owRewardRequested = false;
            reportAdResult(0, adInfo.getChannelId(), adInfo.getSdkType() + "", "没有OW激励视频广告次数");
            showNoAdToast();
        }
    }

    /**
     * 播放Reward广告
     *
     * @param activity1        activity
     * @param rewardAdListener1 rewardAdListener
     */
    public void showRewardVideoAD(Activity activity1, RewardAdListener rewardAdListener1) {
        Logger.e("showRewardVideoAD");

        // Checks the reward daily limit before touching the shared activity or listener.
        if (AdConstants.rewardCount >= AdConstants.dailyAdLimit) {
            reportAdResult(0, "", "", "没有激励视频广告次数");
            Logger.e("没有激励视频广告次数");
            return;
        }
        activity = activity1;
        rewardAdListener = rewardAdListener1;

        // 如果激励的广告列表没有广告集合
        if (rewardAdList == null) {

            Logger.e("mRVADList is null");
            reportAdResult(0, "", "", "没有获取到激励视频广告数据");

        } else if (rewardListReady) {
            rewardListReady = false;
            AdInfoData adInfoData = AdSelector.selectAd(rewardAdList);
            showAdInfo(adInfoData);
        }
    }

    private void showLoadedRewardVideo() {
        // A successful show resets the index, so the next pass starts counting from zero.
        AdConstants.rewardSourceIndex = 0;
        activity.runOnUiThread(new RewardShowTask(this));
    }

    final void removeAdInfo(AdInfoData adInfo) {
        // Removes the entry by equals, so later selections and fallbacks on the reward list no
        // longer see it.
        rewardAdList.remove(adInfo);
    }

    final void reportAdResult(int status, String channelId, String sdkType, String extraInfo) {
        // Status 1 marks a completed play and 0 marks a failure or a skipped load, as used in this
        // class. An empty message is sent as load timeout.
        if (TextUtils.isEmpty(extraInfo)) {
            extraInfo = "load timeout";
        }

        // The app version name is looked up once and cached in AdConstants. If the lookup fails it
        // stays empty and is tried again on the next report.
        if (TextUtils.isEmpty(AdConstants.appVersionName)) {
            try {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                AdConstants.appVersionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Logger.e("PackageManager.NameNotFoundException : " + e.toString());
            }
        }

        AdRequests.reportStatus(status,
                channelId,
                sdkType,
                extraInfo,
                AdConstants.appVersionName);
    }

    /**
     * 6.0以上设备需要动态申请权限
     *
     * @return
     */
    public boolean checkPermission() {
        boolean hasPermission = true;
        // Below API 23 permissions are granted at install, so true is returned without checking
        // anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.d("请求权限 - " + Build.VERSION.SDK_INT);
            hasPermission = requestRequiredPermissions();
        }
        return hasPermission;
    }


    /**
     * 判断当前APP是否有外部存储权限
     *
     * @return true代表有权限，false代表无权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    final boolean hasStoragePermission() {
        // Short-circuits to true below API 23, where checkSelfPermission does not exist.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") ==
                        PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean requestRequiredPermissions() {

        // Collects only the missing permissions. true means both are already held. Otherwise the
        // system dialog is started with requestCode, false is returned, and the outcome arrives
        // later in onRequestPermissionsResult.
        List<String> permissions = new ArrayList<>();
        if (activity.checkSelfPermission
                ("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            Logger.e("没有设备信息权限");
            permissions.add("android.permission.READ_PHONE_STATE");
        } else {
            Logger.d("有设备信息权限");
        }
        if (activity.checkSelfPermission
                ("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            Logger.e("没有读写设备存储权限");
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            Logger.d("有读写设备存储权限");
        }

        if (permissions.size() == 0) {
            Logger.e("已获取到权限");
            return true;
        } else {
            String[] requestPermissions =
                    new String[permissions.size()];
            permissions.toArray(requestPermissions);
            activity.requestPermissions(requestPermissions, requestCode);
        }

        return false;
    }


    public void jumpFunc(String opentype, String url) {
        Logger.e("jswrapper", "opentype = " + opentype + "  ,url = " + url);
        // Does nothing if either argument is empty. image and url open JumpActicity with the value
        // under a matching extra key; browser opens an external viewer; file starts an APK
        // download.
        if (TextUtils.isEmpty(opentype) || TextUtils.isEmpty(url)) {
            return;
        }
        switch (opentype) {
            case "image":
                Intent intent1 = new Intent(activity, JumpActicity.class);
                intent1.putExtra("image", url);
                activity.startActivity(intent1);
                break;
            case "browser":
                openBrowser(activity, url);
                break;
            case "url":
                Intent intent = new Intent(activity, JumpActicity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
                break;
            case "file":
                // downloadingUrl acts as a single-download guard. Tapping the same URL again only
                // shows a toast, and a different URL is refused while the field is set.
                if (TextUtils.isEmpty(AdConstants.downloadingUrl)) {
                    AdConstants.downloadingUrl = url;
                    new ApkDownloadTask(activity, null, new DownloadFinishListener(ADManager.this)).execute(url);
                    showToast("开始下载");
                } else {
                    if (AdConstants.downloadingUrl.equals(url)) {
                        showToast("正在下载");
                    } else {
                        showToast("正在下载其他游戏，请稍后再下载...");
                    }
                }
                break;
            default:
                break;
        }
    }

    private static void openBrowser(Context context, final String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets this start from any Context, not only from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        Logger.e("permissions:");
        Logger.e(permissions);
        Logger.e("grantResults:");
        Logger.e(grantResults);
        // Because of the or, a result carrying any other request code also shows the toast and
        // opens the app's settings page.
        if (requestCode != ADManager.requestCode || !hasAllPermissionsGranted(grantResults)) {
            Toast.makeText(activity, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }

    public boolean hasAllPermissionsGranted(int[] grantResults) {
        // Indexes 0 and 1 are reported with the phone-state and storage messages respectively, the
        // order in which requestRequiredPermissions adds them when both are missing. An empty
        // array returns true.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            reportAdResult(0, "", "", "没有获取设备信息权限");
        }
        if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            reportAdResult(0, "", "", "没有读写设备存储权限");
        }

        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public void onStop() {
        // Counters reach the file only when the host forwards onStop here; saveAdData still skips
        // the write until the init config has arrived.
        saveAdData();
    }

    void showToastIfLog(String str) {
        // Toasts only while logging is enabled, so the source names stay hidden from users in
        // normal builds.
        if (Logger.isLog()) {
            showToast(str);
        }
    }

    void showToast(String str) {
        // Posted to the UI thread so it can be called from Timer and SDK callback threads.
        activity.runOnUiThread(new ToastTask(this, str));
    }


    private void initOrientation() {
        // Configuration.orientation is 1 for portrait and 2 for landscape; any other value is only
        // logged and is still stored as is.
        AdConstants.screenOrientation = activity.getResources().getConfiguration().orientation;
        if (AdConstants.screenOrientation == 1) {
            Logger.d("getOrientation = 竖屏");
        } else if (AdConstants.screenOrientation == 2) {
            Logger.d("getOrientation = 横屏");
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("getOrientation = ");
            sb3.append(AdConstants.screenOrientation);
            Logger.d(sb3.toString());
        }
    }

    private void showNoAdToast() {
        showToast("没有广告了..");
    }


    public static void Log() {
        Logger.log();
    }

    /**
     * 将指定类型的优先级设为100，其余设为0
     *
     * @param listInfo
     * @param sdkType
     * @return
     */
    private List setPriorityByType(List listInfo, int sdkType) {
        // Changes the entries in place and returns the same list: entries of the given sdk type
        // get priority 100 and all others get 0.
        for (int i = 0; i < listInfo.size(); i++) {
            if (((AdInfoData) listInfo.get(i)).getSdkType() == sdkType) {
                ((AdInfoData) listInfo.get(i)).setPriority(100.0D);
            } else {
                ((AdInfoData) listInfo.get(i)).setPriority(0.0D);
            }
        }
        return listInfo;
    }

    // 原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original Throwable is thrown as is.
        // Callers write throw sneakyThrow(...) only to satisfy the compiler's flow analysis.
        throw (T) thrown;
    }

}
