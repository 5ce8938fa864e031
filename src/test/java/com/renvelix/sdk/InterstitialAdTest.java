package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.interfaces.RewardAdListener;
import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import org.cocos2dx.javascript.TestHost;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import adserver.ConfigServer;

/** Interstitials per network, through ADManager.init, the config server and the networks' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ConfigServer server;
    private ADManager manager;
    private Activity activity;

    /** One interstitial source: sdk a, app and position id, priority, source type, daily cap. */
    private static String src(int a, String id, int pr, int st, int tms) {
        // The app and position ids are both id. For example, src(1, "tt", 1, 0, 20) gives
        // {"a":1,"p":1,"b":"tt","c":"tt","pr":1,"sp":1,"st":0,"tms":20,"t":3}.
        return "{\"a\":" + a + ",\"p\":1,\"b\":\"" + id + "\",\"c\":\"" + id + "\",\"pr\":" + pr
                + ",\"sp\":1,\"st\":" + st + ",\"tms\":" + tms + ",\"t\":3}";
    }

    /** Fresh statics, the server with these sources, then ADManager.init as the program calls it. */
    private void init(int times, String... sources) throws Exception {
        // Tests call init several times, so the previous server and timer are stopped first. On
        // the first call server is null and this does nothing.
        stop();
        TestHost.resetStatics(ADManager.class, AdConstants.class);
        File data = tmp.newFile();
        // App "A" has the single interstitial code "ci". With no sources its list is empty.
        Files.write(data.toPath(), ("{\"apps\":{\"A\":{\"times\":" + times + ",\"codeid\":[{\"cid\":\"ci\",\"type\":3,"
                + "\"tms\":[20]}]}},\"codes\":{\"ci\":[" + String.join(",", sources) + "]}}").getBytes(StandardCharsets.UTF_8));
        server = new ConfigServer(data.getPath());
        TestHost.pointAt(server.base());
        TestHost.device();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = ADManager.getInstance(activity);
        CountDownLatch inited = new CountDownLatch(1);
        manager.init("A", "P", new InitListener() {
            @Override
            public void initSuccess() {
                inited.countDown();
            }

            @Override
            public void initFail(String msg) {
            }
        });
        assertTrue(inited.await(10, TimeUnit.SECONDS)); // the day's counts are reset before the loads answer
        TestHost.idleUntil(() -> manager.interstitialAdList != null, 10000);
        // Lets the loads answered after initSuccess settle before anything is shown.
        TestHost.idle(300, () -> { });
    }

    @After
    public void stop() throws Exception {
        if (server != null) {
            ((Timer) timer().get(manager)).cancel();
            server.stop();
        }
    }

    private static Field timer() throws Exception {
        Field timer = ADManager.class.getDeclaredField("timer");
        timer.setAccessible(true);
        return timer;
    }

    private int reports(String text) {
        return (int) server.reports.stream().filter(r -> r.contains(text)).count();
    }

    private void awaitReports(String text, int count) throws Exception {
        TestHost.idleUntil(() -> reports(text) >= count, 5000);
    }

    private void showUntil(IntSupplier count, int expected) throws Exception {
        manager.showInterstitialAD(activity);
        TestHost.idleUntil(() -> count.getAsInt() >= expected, 5000);
    }

    @Test
    public void eachNetworkShowsItsLoadedAdCountsItAndReloadsWhereTheCodeSays() throws Exception {
        init(100, src(1, "tt", 1, 0, 20));
        // The count is 2: the load at start and the reload after the dismiss.
        showUntil(() -> AdConstants.nativeSuccessCount, 2); // counted at load, reloaded on dismiss
        assertEquals(2, AdConstants.interstitialSuccessCount);
        awaitReports("TT插屏广告加载成功", 2);

        init(100, src(2, "gdt", 1, 0, 20));
        showUntil(() -> AdConstants.interstitialReceiveCount, 2); // counted at receive, reloaded on close
        assertEquals(2, AdConstants.interstitialSuccessCount);

        init(100, src(3, "jl", 1, 0, 20));
        showUntil(() -> AdConstants.interstitialShowCount, 1); // counted at show
        assertEquals(1, AdConstants.interstitialSuccessCount);
        awaitReports("JL插屏广告加载成功", 1);

        // LM counts as an interstitial; the reward listener of an earlier playVideoAd hears nothing
        init(100, src(4, "lm", 1, 0, 20), src(2, "gdt", 0, 0, 20));
        FullVideoAdTest.events.clear();
        manager.rewardAdListener = FullVideoAdTest.recorder(RewardAdListener.class);
        showUntil(() -> AdConstants.fallbackCount, 1);
        awaitReports("LM插屏视频广告播放完成", 1);
        assertEquals(2, AdConstants.interstitialSuccessCount); // GDT's load and LM's play
        assertEquals(0, AdConstants.timeoutCount + AdConstants.rewardCount);
        assertEquals(Collections.emptyList(), FullVideoAdTest.events);
    }

    @Test
    public void failedSourcesThatFallBackToEachOtherStopAndAnEmptyListShowsNothing() throws Exception {
        init(100, src(1, "", 1, 0, 20), src(2, "", 0, 0, 20));
        awaitReports("GDT插屏广告加载失败", 1);
        // The two failed sources fall back to each other until TT's second failure report, and no
        // further.
        manager.showInterstitialAD(activity); // TT timed out -> GDT failed -> TT ...
        awaitReports("TT插屏广告加载失败", 2);

        init(100);
        manager.showInterstitialAD(activity);
        assertEquals(0, AdConstants.interstitialSuccessCount);
    }

    /** An empty id: failed flag set, one retry used, a report; showInterstitialAD falls back to the other source. */
    private void failsOver(String bad, String failReport, BooleanSupplier failed, String good,
                           IntSupplier goodCount, int shown) throws Exception {
        init(100, bad, good);
        awaitReports(failReport, 1);
        assertTrue(failReport, failed.getAsBoolean());
        // The one failed load has spent a single retry from the fresh budget.
        assertEquals(2, AdConstants.REMAINING_RETRIES);
        showUntil(goodCount, shown);
    }

    @Test
    public void anEmptyIdFailsReportsUsesARetryAndFallsBack() throws Exception {
        String jl = src(3, "jl", 0, 0, 20);
        String tt = src(1, "tt", 0, 0, 20);
        failsOver(src(1, "", 1, 0, 20), "TT插屏广告加载失败", () -> AdConstants.interstitialTimedOut,
                jl, () -> AdConstants.interstitialShowCount, 1);
        failsOver(src(2, "", 1, 0, 20), "GDT插屏广告加载失败", () -> AdConstants.interstitialFailed,
                jl, () -> AdConstants.interstitialShowCount, 1);
        failsOver(src(3, "", 1, 0, 20), "JL插屏广告加载失败", () -> AdConstants.jlInterstitialPending,
                tt, () -> AdConstants.nativeSuccessCount, 2);
        // OW video (source type 2) with an empty app id: not configured; the image was never
        // loaded, so both OW kinds count as pending and the OW case falls back.
        failsOver(src(5, "", 1, 2, 20), "OW插屏视频广告加载失败", () -> AdConstants.owVideoPending,
                jl, () -> AdConstants.interstitialShowCount, 1);
    }

    @Test
    public void timeoutsReportAndReloadAPendingOrFailedLoadWhileRetriesRemain() throws Exception {
        init(100, src(1, "", 1, 0, 20), src(2, "", 1, 0, 20), src(3, "", 1, 0, 20));
        awaitReports("插屏广告加载失败", 3);
        ((Timer) timer().get(manager)).cancel(); // the tasks are run here, not by the timer
        // A cancelled Timer rejects new tasks, so a fresh daemon timer is set for ADManager to
        // schedule on.
        timer().set(manager, new Timer(true));
        AdInfoData tt = manager.findAdInfoByType(manager.interstitialAdList, 1);
        AdInfoData gdt = manager.findAdInfoByType(manager.interstitialAdList, 2);
        AdInfoData jl = manager.findAdInfoByType(manager.interstitialAdList, 3);
        // With 3 retries each task reports a timeout and reloads, and the reload fails again. With
        // 0, none of them reports. The result is 3 timeouts and 3 + 3 failures.
        for (int retries : new int[]{3, 0}) {
            AdConstants.REMAINING_RETRIES = retries;
            new TTInteractionTimeoutTask(manager, tt).run();
            new GdtInterstitialTimeoutTask(manager, gdt).run();
            new JlInterstitialTimeoutTask(manager, jl).run();
            TestHost.idle(500, () -> { });
        }
        awaitReports("插屏广告加载失败", 6); // each timeout reloaded once, and failed again
        assertEquals(3, reports("插屏广告加载超时"));
        assertEquals(6, reports("插屏广告加载失败"));

        init(100, src(1, "tt", 1, 0, 20));
        ((Timer) timer().get(manager)).cancel();
        timer().set(manager, new Timer(true));
        AdInfoData loading = manager.findAdInfoByType(manager.interstitialAdList, 1);
        // Not idled, so the load is still pending when the timeout task runs.
        manager.dispatchInterstitialAd(loading); // its answer waits on the main looper
        new TTInteractionTimeoutTask(manager, loading).run();
        awaitReports("TT插屏广告加载超时", 1);
    }

    @Test
    public void capsRefuseFurtherAdsWithAReport() throws Exception {
        // A cap of 1 on the source: the show uses it, and the reload after the dismiss is refused.
        init(100, src(1, "tt", 1, 0, 1));
        showUntil(() -> reports("没有TT插屏广告次数"), 1); // the reload after the dismiss is over the cap
        assertEquals(1, AdConstants.nativeSuccessCount);

        // times 1 is the day's limit for interstitials, so the second show is refused.
        init(1, src(3, "jl", 1, 0, 20));
        showUntil(() -> AdConstants.interstitialShowCount, 1);
        showUntil(() -> reports("没有插屏广告次数"), 1); // the day's limit for interstitials
    }
}
