/*
 * Drives full-screen video ads end to end: launch rewrites example/data.json to keep only the
 * given code ids and sources, serves it through ConfigServer, points TestHost at it and starts
 * AppActivity, whose start-up runs ADManager.init. Each test then waits on AdConstants statics and
 * on the server's report log, and hands ADManager recorder listeners that append every callback to
 * the shared events list. launch resets the statics and clears events first, and stop cancels
 * ADManager's timer and the server after each test, so no state or scheduled task carries into the
 * next test. InterstitialAdTest reuses events and recorder.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.renvelix.sdk.interfaces.VideoADListener;
import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import org.cocos2dx.javascript.AdsHelper;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestHost;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import adserver.ConfigServer;

/** Job 5, full-screen video (TT, LM), from AppActivity through the config server. */
@RunWith(RobolectricTestRunner.class)
public class FullVideoAdTest {
    /**
     * Static so that lambdas, stop and other test classes reach the same server, manager, activity
     * and event log.
     */
    static ConfigServer server;
    static ADManager manager;
    static Activity activity;
    static final List<String> events = new ArrayList<>();

    /** One source entry of ad type t for sdk a with position id c and daily cap tms. */
    static String src(int a, String c, int tms, int t) {
        // Builds lenient JSON with unquoted keys and single quotes; src(1, "tt-video", 20, 4)
        // gives {a:1,p:1,b:'app-1',c:'tt-video',pr:1,sp:1,st:0,tms:20,t:4}. An empty c makes the
        // tests' loads fail with "code id is empty".
        return "{a:" + a + ",p:1,b:'app-" + a + "',c:'" + c + "',pr:1,sp:1,st:0,tms:" + tms + ",t:" + t + "}";
    }

    /** Serves example/data.json with only the code ids given (id, sources...) and launches AppActivity. */
    static void launch(int times, String... codes) throws Exception {
        // Statics are cleared before anything starts, so counts, flags and retry budgets from an
        // earlier test cannot leak in.
        TestHost.resetStatics(AdConstants.class, ADManager.class, AdsHelper.class);
        events.clear();
        Cocos2dxJavascriptJavaBridge.EVALUATED.clear();
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("example/data.json")), StandardCharsets.UTF_8));
        // times becomes the app's cap for the day.
        JSONObject app = data.getJSONObject("apps").getJSONObject("10000127").put("times", times);
        JSONArray all = app.getJSONArray("codeid"), kept = new JSONArray();
        // codes must come in pairs of id then sources; an odd count fails on codes[i + 1].
        for (int i = 0; i < codes.length; i += 2) {
            // The pair's sources replace that code id's whole source list.
            data.getJSONObject("codes").put(codes[i], new JSONArray("[" + codes[i + 1] + "]"));
            // Only codeid entries named in codes survive, in the order given; a name absent from
            // data.json adds nothing.
            for (int j = 0; j < all.length(); j++) {
                if (all.getJSONObject(j).getString("cid").equals(codes[i])) {
                    kept.put(all.getJSONObject(j));
                }
            }
        }
        app.put("codeid", kept);
        // ConfigServer reads a path, so the edited data goes through a temp file.
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        server = new ConfigServer(file.toString());
        TestHost.device();
        // Pointed before the activity is built, so the start-up requests reach this server.
        TestHost.pointAt(server.base());
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        manager = ADManager.getInstance(activity);
        // initSuccess asks for the first banner once the day's counts are reset
        TestHost.idleUntil(() -> manager.bannerAdListener != null, 10000);
    }

    /** A listener of the given interface that records each call and its arguments. */
    static <T> T recorder(Class<T> type) {
        // Each call is stored as its name plus Arrays.toString of its arguments, e.g. "onError[-1,
        // code id is empty]"; returning null fits void listener methods only.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
    }

    static long reported(String info) {
        // A substring match, so an info text also counts reports whose text it begins.
        return server.reports.stream().filter(r -> r.contains("info=" + info)).count();
    }

    @After
    public void stop() throws Exception {
        // The timer field is private and needs reflection; cancelling it keeps its pending tasks
        // out of later tests.
        Field timer = ADManager.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((Timer) timer.get(manager)).cancel();
        server.stop();
    }

    @Test
    public void showFullVideoAdPlaysTheLoadedTtVideoAndReloads() throws Exception {
        launch(100, "c-video", src(1, "tt-video", 20, 4));
        TestHost.idleUntil(() -> manager.ttFullScreenVideoAd != null, 10000);
        AdsHelper.showFullVideoAD();
        // Showing through AdsHelper plays the loaded ad and reloads it, so a second load report
        // follows the first.
        TestHost.idleUntil(() -> reported("TT全屏视频广告加载成功") == 2, 10000);
        assertEquals(1, AdConstants.videoCount);
        assertEquals(1, AdConstants.drawRequestCount);
        manager.showVideoAD(activity, recorder(VideoADListener.class));
        // The five events are the play (show, complete, close) and the reload that follows (load,
        // cached), which raises drawRequestCount from 1 to 2.
        TestHost.idleUntil(() -> events.size() == 5, 10000);
        assertEquals(Arrays.asList("onAdShow", "onVideoComplete", "onAdClose", "onFullScreenVideoAdLoad",
                "onFullScreenVideoCached"), events);
        assertEquals(2, AdConstants.drawRequestCount);
        assertEquals("TT", AdConstants.videoSdkName);
    }

    @Test
    public void lmPlaysThroughFullScreenShowTaskAndItsCapRefusesTheReload() throws Exception {
        // A cap of 1 lets LM play once and makes the reload after that play be refused with a
        // report and a toast.
        launch(100, "c-video", src(4, "lm-video", 1, 4));
        TestHost.idleUntil(() -> AdConstants.lmVideoRequested, 10000);
        TestHost.idle(100, () -> { });
        manager.showVideoAD(activity, recorder(VideoADListener.class));
        TestHost.idleUntil(() -> reported("没有LM全屏视频广告次数") == 1, 10000);
        assertEquals(Arrays.asList("onVideoComplete", "onAdClose"), events);
        assertEquals(1, AdConstants.videoCount);
        assertEquals(1, AdConstants.retryCount);
        assertEquals(1, reported("LM全屏视频广告播放完成"));
        assertEquals("没有广告了..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedTtSpendsTheRetryBudgetThenFallsBackToAnInterstitial() throws Exception {
        // The TT video source has an empty position id, so it fails; the TT interstitial loads and
        // becomes the fallback.
        launch(100, "c-video", src(1, "", 20, 4), "c-inter", src(1, "tt-inter", 20, 3));
        TestHost.idleUntil(() -> AdConstants.ttVideoFailed && reported("TT插屏广告加载成功") == 1, 10000);
        int budget = AdConstants.REMAINING_RETRIES;
        AdInfoData tt = manager.findAdInfoByType(manager.videoAdList, 1);
        manager.showVideoAD(activity, recorder(VideoADListener.class));
        // The first retry is spent by showVideoAD itself, not by a timeout, so timeouts report
        // budget - 1 times.
        TestHost.idleUntil(() -> AdConstants.REMAINING_RETRIES == budget - 1, 10000);
        while (AdConstants.REMAINING_RETRIES > 0) {
            int left = AdConstants.REMAINING_RETRIES;
            // The timeout task is run by hand, once per remaining retry, rather than waiting for
            // the timer.
            new TtFullScreenTimeoutTask(manager, tt).run();
            TestHost.idleUntil(() -> AdConstants.REMAINING_RETRIES < left, 10000);
        }
        TestHost.idleUntil(() -> reported("TT全屏视频广告加载超时") == budget - 1, 10000);
        assertEquals(Arrays.asList(), events);
        // With no retries left, a direct dispatch of the failing source reaches the listener as
        // onError.
        manager.dispatchVideoAd(tt);
        TestHost.idleUntil(() -> !events.isEmpty(), 10000);
        assertEquals(Arrays.asList("onError[-1, code id is empty]"), events);
        // budget + 2 failed loads: one at start-up, one per retry, and one from the direct
        // dispatch.
        TestHost.idleUntil(() -> reported("TT全屏视频广告加载失败：code id is empty") == budget + 2, 10000);
        manager.showVideoAD(activity, recorder(VideoADListener.class));
        assertEquals("TT", AdConstants.interstitialSdkName);
    }

    @Test
    public void ttAndLmFailedFallBackToEachOtherOnceThenToAnInterstitial() throws Exception {
        // Both video sources have empty ids, so after they fall back to each other once, only the
        // interstitial remains.
        launch(100, "c-video", src(1, "", 20, 4) + "," + src(4, "", 20, 4), "c-inter", src(1, "tt-inter", 20, 3));
        TestHost.idleUntil(() -> AdConstants.ttVideoFailed && reported("TT插屏广告加载成功") == 1, 10000);
        TestHost.idle(300, () -> { });
        manager.showVideoAD(activity, recorder(VideoADListener.class)); // LM turns out unable to play
        TestHost.idleUntil(() -> AdConstants.lmVideoFailed, 10000);
        manager.showVideoAD(activity, recorder(VideoADListener.class));
        assertEquals("TT", AdConstants.interstitialSdkName);
    }
}
