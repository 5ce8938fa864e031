/*
 * Drives ADManager's splash through SplashBannerHost's config server. One test starts AppActivity
 * and waits for the script's dismiss call; the others hand a plain Activity's FrameLayout to
 * showSplashAD together with a Recorder. Each show first serves new sources and clears
 * splashAdList, then the Recorder's event list, such as show 1 then dismiss, is asserted along
 * with AdConstants counters. freshTimer cancels ADManager's timer so one show's pending
 * load-window tasks cannot fire in the next, and stop does the same before stopping every server.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.SplashBannerHost.src;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.renvelix.sdk.SplashBannerHost.Recorder;
import com.renvelix.sdk.model.AdConstants;

import mobi.oneway.sdk.ad.display.AdViewManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestHost;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.TimerTask;

import adserver.ConfigServer;

/** Job 2: the splash, from the start and through each network, its errors and load windows. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private ADManager manager;
    private Activity activity;
    private FrameLayout container;

    @After
    public void stop() throws Exception {
        SplashBannerHost.stop(manager);
    }

    @Test
    public void startShowsTheSplashAndTheScriptHearsDismiss() throws Exception {
        // One TT source for the splash (type 2) and one for the banner (type 1), both at priority
        // 1.
        ConfigServer server = SplashBannerHost.start(src(1, 2, "app-1", "tt-splash", 1), src(1, 1, "app-1", "tt-banner", 1));
        manager = ADManager.getInstance(Robolectric.buildActivity(AppActivity.class).setup().get());
        TestHost.idleUntil(() -> Cocos2dxJavascriptJavaBridge.EVALUATED.contains("JavaCallJsManager.JavaCall(\"\",\"dismiss\")"), 20000);
        // After dismiss the splash container holds no view.
        assertEquals(0, manager.splashContainer.getChildCount());
        assertEquals(1, AdConstants.splashCount);
        assertEquals(1, AdConstants.rewardRequestCount);
        assertTrue(server.reports.toString().contains("info=TT广告加载成功&status=1"));
    }

    private void launch(String splash) throws Exception {
        SplashBannerHost.start(splash, "");
        // A plain Activity starts no splash of its own, so only the shows the test asks for run.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        manager = SplashBannerHost.init(activity);
        TestHost.idleUntil(() -> manager.splashAdList != null, 10000);
    }

    private Recorder show(String splash) throws Exception {
        SplashBannerHost.serve(splash, "");
        // Cleared after serving, the list launch waited to see filled, so this show works from the
        // newly served sources.
        manager.splashAdList = null;
        Recorder recorder = new Recorder(container);
        manager.showSplashAD(activity, container, recorder, 0);
        return recorder;
    }

    @Test
    public void eachNetworkShowsItsViewInTheContainerAndCountsIt() throws Exception {
        launch("");
        // sdk 4 is left out; each pass ends with freshTimer so the finished show's window tasks
        // cannot act in the next pass.
        for (int sdk : new int[] {1, 2, 3, 5}) {
            Recorder recorder = show(src(sdk, 2, "app-" + sdk, "pos-" + sdk, 1));
            TestHost.idleUntil(() -> recorder.events.contains("dismiss"), 20000);
            // "show 1" means the network's view was already in the container when the listener
            // heard the show.
            assertEquals("sdk " + sdk, Arrays.asList("show 1", "dismiss"), recorder.events);
            SplashBannerHost.freshTimer(manager);
        }
        assertEquals(container, AdViewManager.getView()); // where OneWay's splash was placed
        assertTrue(AdViewManager.isAttached());
        assertEquals(4, AdConstants.splashCount);
        // each network's own count: TT, GDT, JL, OW
        assertEquals(Arrays.asList(1, 1, 1, 1), Arrays.asList(AdConstants.rewardRequestCount,
                AdConstants.rewardSuccessCount, AdConstants.videoRequestCount, AdConstants.videoSuccessCount));
    }

    /** An empty position id errs; the load window then falls back: TT->GDT->JL->OW->TT. */
    @Test
    public void anEmptyIdErrsAndTheLoadWindowFallsBackToTheNextSource() throws Exception {
        launch("");
        // In each step the failing source has an empty position id and priority 1, and the next
        // has a position id and priority 0; after the error, the next source must show and
        // dismiss.
        fallsBack(1, 2, null); // the real 10 s window
        fallsBack(2, 3, new GdtSplashTimeoutTask(manager));
        fallsBack(3, 5, new JlSplashTimeoutTask(manager));
        fallsBack(3, 1, new OWSplashTimeoutTask(manager));
        assertEquals(4, AdConstants.splashCount);
        assertEquals(Arrays.asList(1, 1, 1, 1), Arrays.asList(AdConstants.rewardRequestCount,
                AdConstants.rewardSuccessCount, AdConstants.videoRequestCount, AdConstants.videoSuccessCount));

        // with the shared retry budget spent, the listener still hears each error
        SplashBannerHost.freshTimer(manager);
        for (int sdk : new int[] {1, 2, 3}) {
            // Resetting REMAINING_RETRIES on each pass keeps the budget at 0 for every network,
            // and the empty app and position ids make each show err.
            AdConstants.REMAINING_RETRIES = 0;
            Recorder recorder = show(src(sdk, 2, "", "", 1));
            TestHost.idleUntil(() -> recorder.events.contains("error"), 10000);
        }
    }

    private void fallsBack(int failing, int next, TimerTask window) throws Exception {
        Recorder recorder = show(src(failing, 2, "app-" + failing, "", 1) + "," + src(next, 2, "app-" + next, "pos", 0));
        TestHost.idleUntil(() -> recorder.events.contains("error"), 10000);
        // When a window task is given, the timer's own tasks are dropped and the task runs at
        // once; with null the real window is waited out, hence the 15 s wait below.
        if (window != null) {
            SplashBannerHost.freshTimer(manager);
            window.run();
        }
        TestHost.idleUntil(() -> recorder.events.contains("dismiss"), 15000);
        assertEquals("sdk " + failing, Arrays.asList("error", "show 1", "dismiss"), recorder.events);
    }
}
