/*
 * Exercises the reward video through FullVideoAdTest's shared helpers: launch takes a daily count,
 * the code id c-reward and source entries from src, reported counts server reports holding a text,
 * and manager is the ADManager in use. Each case waits for loads, calls AdsHelper.playVideoAd,
 * then checks the bridge calls collected in EVALUATED, the AdConstants counters and the reload
 * reports. new FullVideoAdTest().stop() ends each configuration, both after a test and between
 * launches inside one.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.FullVideoAdTest.launch;
import static com.renvelix.sdk.FullVideoAdTest.manager;
import static com.renvelix.sdk.FullVideoAdTest.reported;
import static com.renvelix.sdk.FullVideoAdTest.src;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvelix.sdk.model.AdConstants;

import mobi.oneway.sdk.OWRewardedAd;

import org.cocos2dx.javascript.AdsHelper;
import org.cocos2dx.javascript.TestHost;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.EVALUATED;

/** Job 6, reward video (TT, GDT, JL, LM, OW), from AppActivity through the config server. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    /**
     * The exact bridge call expected once per played ad; its "loaded" twin is built from it by
     * replace.
     */
    static final String PLAYED = "JavaCallJsManager.JavaCall(\"k\",\"played\")";

    @After
    public void stop() throws Exception {
        new FullVideoAdTest().stop();
    }

    /**
     * Waits on the running total of PLAYED calls, so successive calls pass 1, 2, 3 and each waits
     * for one more play.
     */
    static void play(int times) throws Exception {
        AdsHelper.playVideoAd("k", 1);
        TestHost.idleUntil(() -> Collections.frequency(EVALUATED, PLAYED) == times, 10000);
    }

    @Test
    public void playVideoAdTellsTheScriptPlayedThenLoadedAndReloads() throws Exception {
        launch(100, "c-reward", src(1, "tt-reward", 20, 5));
        TestHost.idleUntil(() -> manager.ttRewardVideoAd != null, 10000);
        // With argument 0 the script hears played and then loaded, in that order, and the TT
        // source then reports its second load success.
        AdsHelper.playVideoAd("k", 0);
        TestHost.idleUntil(() -> EVALUATED.size() == 2, 10000);
        assertEquals(Arrays.asList(PLAYED, PLAYED.replace("played", "loaded")), EVALUATED);
        assertEquals(1, AdConstants.rewardCount);
        assertEquals(1, AdConstants.expressSuccessCount);
        TestHost.idleUntil(() -> reported("TT激励视频广告加载成功") == 2, 10000);
    }

    @Test
    public void eachNetworkPlaysThroughItsRewardShowTaskBranch() throws Exception {
        // Both arrays are indexed by sdk number a, with index 0 unused; for example, a = 3 pairs
        // tag JL with the counter errorCount, read by reflection.
        String[] tags = {"", "TT", "GDT", "JL", "LM", "OW"};
        String[] counts = {"", "expressSuccessCount", "drawSuccessCount", "errorCount", "timeoutCount", "reportCount"};
        for (int a = 2; a <= 5; a++) {
            launch(100, "c-reward", src(a, "pos-" + a, 20, 5));
            boolean ow = a == 5;
            // For a = 5 the wait also requires OWRewardedAd to report ready.
            TestHost.idleUntil(() -> manager.rewardAdList != null && (!ow || OWRewardedAd.isReady()), 10000);
            TestHost.idle(300, () -> { });
            play(1);
            play(2);
            assertEquals(tags[a], AdConstants.rewardSdkName);
            assertEquals(2, AdConstants.rewardCount);
            // Two plays must raise that network's own counter to 2; the failure message names the
            // network.
            assertEquals(tags[a], 2, AdConstants.class.getField(counts[a]).getInt(null));
            new FullVideoAdTest().stop();
        }
    }

    @Test
    public void anExpiredGdtAdIsNotShownAndIsReloaded() throws Exception {
        // GDT keeps priority 1 while JL drops to 0 by text replacement on its entry, so GDT is the
        // first choice.
        launch(100, "c-reward", src(2, "gdt", 20, 5) + "," + src(3, "jl", 20, 5).replace("pr:1", "pr:0"));
        TestHost.idleUntil(() -> reported("GDT激励视频广告加载成功") == 1, 10000);
        TestHost.idle(300, () -> { });
        // Advancing the main looper 30 minutes ages the loaded GDT ad; the play then goes to JL,
        // and GDT is loaded again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        play(1);
        assertEquals("JL", AdConstants.rewardSdkName);
        TestHost.idleUntil(() -> reported("GDT激励视频广告加载成功") == 2, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        // Running RewardShowTask directly with GDT named, after another 30 minutes, checks the
        // branch itself: nothing new is played, no entry of type 3 is left in the list, and GDT is
        // loaded a third time.
        AdConstants.rewardSdkName = "GDT";
        new RewardShowTask(manager).run();
        assertNull(manager.findAdInfoByType(manager.rewardAdList, 3));
        TestHost.idleUntil(() -> reported("GDT激励视频广告加载成功") == 3, 10000);
        assertEquals(1, Collections.frequency(EVALUATED, PLAYED));
    }

    @Test
    public void aFailedSourceFallsBackAndIsReloadedAndWhenAllFailedNoAdIsToasted() throws Exception {
        launch(100, "c-reward", src(1, "", 20, 5) + "," + src(2, "gdt", 20, 5).replace("pr:1", "pr:0"));
        // TT has an empty id and fails while the lower-priority GDT loads; this leaves the shared
        // retry budget at 2, and the TT timeout task run by hand takes it to 1.
        TestHost.idleUntil(() -> AdConstants.ttRewardFailed && reported("GDT激励视频广告加载成功") == 1, 10000);
        assertEquals(2, AdConstants.REMAINING_RETRIES);
        new TtRewardTimeoutTask(manager, manager.findAdInfoByType(manager.rewardAdList, 1)).run();
        TestHost.idleUntil(() -> AdConstants.REMAINING_RETRIES == 1 && reported("TT激励视频广告加载超时") == 1, 10000);
        // Each play falls back to GDT and triggers another GDT load, so its success reports climb
        // with the plays.
        play(1);
        TestHost.idleUntil(() -> reported("GDT激励视频广告加载成功") == 2, 10000);
        play(2);
        assertEquals("GDT", AdConstants.rewardSdkName);
        TestHost.idleUntil(() -> reported("GDT激励视频广告加载成功") == 3, 10000);
        play(3); // GDT again, as long as it has an ad
        new FullVideoAdTest().stop();

        // an OW source that is not loaded (over its cap) falls back to GDT and is asked again
        launch(100, "c-reward", src(5, "ow", 0, 5) + "," + src(2, "gdt", 20, 5).replace("pr:1", "pr:0"));
        // The OW entry's third src argument is 0, so it isn't loaded; the play goes to GDT, and
        // the OW refusal report counted here reaches 2 as OW is asked again.
        TestHost.idleUntil(() -> reported("GDT激励视频广告加载成功") == 1, 10000);
        TestHost.idle(300, () -> { });
        play(1);
        TestHost.idleUntil(() -> reported("没有OW激励视频广告次数") == 2, 10000);
        new FullVideoAdTest().stop();

        // TT and GDT failed, each falling back to the other: every source is reloaded, no ad
        launch(100, "c-reward", src(1, "", 20, 5) + "," + src(2, "", 20, 5).replace("pr:1", "pr:0"));
        TestHost.idleUntil(() -> reported("GDT激励视频广告加载失败") == 1, 10000);
        TestHost.idle(300, () -> { });
        // With both sources failed, a play finds nothing: a toast, the source index back at 0, the
        // list still marked ready, and no script call.
        AdsHelper.playVideoAd("k", 1);
        TestHost.idleUntil(() -> reported("GDT激励视频广告加载失败") >= 2, 10000);
        assertEquals("没有广告了..", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdConstants.rewardSourceIndex);
        assertTrue(manager.rewardListReady);
        assertTrue(EVALUATED.isEmpty());
    }

    @Test
    public void theSourceCapRefusesTheReloadAndTheDailyCapTheShow() throws Exception {
        // A daily count of 1 and a source cap of 1: after the first play the reload is refused,
        // then the second play is refused by the daily count, so PLAYED appears once.
        launch(1, "c-reward", src(4, "lm", 1, 5));
        TestHost.idleUntil(() -> AdConstants.lmRewardRequested, 10000);
        TestHost.idle(300, () -> { });
        play(1);
        TestHost.idleUntil(() -> reported("没有LM激励视频广告次数") == 1, 10000);
        assertEquals("没有广告了..", ShadowToast.getTextOfLatestToast());
        AdsHelper.playVideoAd("k", 1);
        TestHost.idleUntil(() -> reported("没有激励视频广告次数") == 1, 10000);
        assertEquals(1, Collections.frequency(EVALUATED, PLAYED));
    }
}
