/*
 * Robolectric tests of the banner path, run against SplashBannerHost, which serves splash and
 * banner source strings built with src. Each test stops that host afterwards. One test starts the
 * full AppActivity and checks the banner AdsHelper loads at start, how showBannerAD sizes it from
 * screen fractions, and that a second call replaces it. The others call ADManager.showBannerAD
 * with a bare container and a Recorder. They check each network's view and counters, and how an
 * empty position id falls back to the next source once the load window runs.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.SplashBannerHost.src;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import com.renvelix.sdk.SplashBannerHost.Recorder;
import com.renvelix.sdk.model.AdConstants;

import org.cocos2dx.javascript.AdsHelper;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestHost;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.TimerTask;

/** Job 3: the banner, from the start and through each network, its retries and load windows. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    /**
     * Expected view name for each network number 1 to 3, matched against the "load <view>" events
     * the Recorder logs. Index 0 only pads the array so the network number can be used as the
     * index.
     */
    private static final String[] VIEWS = {"", "TextView", "BannerView", "AdView"};
    private ADManager manager;
    private Activity activity;
    private FrameLayout container;

    @After
    public void stop() throws Exception {
        // Stops the host for whichever manager the test set up.
        SplashBannerHost.stop(manager);
    }

    @Test
    public void startShowsTheBannerSizedByShowBannerAD() throws Exception {
        SplashBannerHost.start(src(2, 2, "app-2", "gdt-splash", 1), src(1, 1, "app-1", "tt-banner", 1));
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        manager = ADManager.getInstance(app);
        // Waits up to 20 s for the first feed request, which marks that the start-up banner load
        // has run.
        TestHost.idleUntil(() -> AdConstants.feedRequestCount == 1, 20000);
        // bannerShow is private, so it is read through reflection; after start-up it holds 1.
        Field shown = AdsHelper.class.getDeclaredField("bannerShow");
        shown.setAccessible(true);
        assertEquals(1, shown.getInt(null));
        FrameLayout banner = manager.bannerContainer;
        assertEquals(1, banner.getChildCount());
        // The banner is loaded at start but kept hidden until showBannerAD asks for it.
        assertEquals(View.GONE, banner.getVisibility());

        AdsHelper.showBannerAD("key", 0.15f, 0.05f);
        TestHost.idle(100, () -> { });
        Point size = new Point();
        app.getWindowManager().getDefaultDisplay().getRealSize(size);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The height is the gap between the two fractions and the margin is the lower one: on a
        // 2000-pixel-tall screen that is about 200 and exactly 100.
        assertEquals((int) (size.y * (0.15f - 0.05f)), params.height);
        assertEquals((int) (size.y * 0.05f), params.bottomMargin);
        assertEquals(1, AdConstants.bannerCount);

        // The second show makes a new feed request and banner count while the container still has
        // one child, so the old banner is replaced rather than stacked.
        AdsHelper.showBannerAD("key", 0.15f, 0.05f); // a fresh banner
        TestHost.idleUntil(() -> AdConstants.feedRequestCount == 2, 10000);
        assertEquals(2, AdConstants.bannerCount);
        assertEquals(1, banner.getChildCount());
    }

    private void launch() throws Exception {
        // Starts with empty splash and banner sources; each show call serves its own banner list.
        SplashBannerHost.start("", "");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // A plain Activity rather than AppActivity, so no banner is loaded at start and the
        // container belongs to the test.
        manager = SplashBannerHost.init(activity);
    }

    private Recorder show(String banner) throws Exception {
        // The splash list stays empty and only the banner list is served.
        SplashBannerHost.serve("", banner);
        Recorder recorder = new Recorder(container);
        manager.showBannerAD(activity, container, recorder);
        return recorder;
    }

    @Test
    public void eachNetworkShowsItsViewInTheContainerAndCountsIt() throws Exception {
        launch();
        // Networks 1 to 3 run in turn on the same manager and container.
        for (int sdk = 1; sdk <= 3; sdk++) {
            Recorder recorder = show(src(sdk, 1, "app-" + sdk, "pos-" + sdk, 1));
            TestHost.idleUntil(() -> !recorder.events.isEmpty(), 10000);
            assertEquals(Arrays.asList("load " + VIEWS[sdk]), recorder.events);
            // After each network the container has one child, so each load replaces the previous
            // view.
            assertEquals(1, container.getChildCount());
            SplashBannerHost.freshTimer(manager);
        }
        // Three banners counted, one for each network.
        assertEquals(3, AdConstants.bannerCount);
        // each network's own count: TT, GDT, JL
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(AdConstants.feedRequestCount,
                AdConstants.feedSuccessCount, AdConstants.nativeRequestCount));
    }

    /**
     * An empty position id is tried again, then onNoAD; the load window then falls back:
     * TT->GDT->JL->TT.
     */
    @Test
    public void anEmptyIdIsRetriedThenTheLoadWindowFallsBackToTheNextSource() throws Exception {
        launch();
        // Passing null leaves network 1 to its own timed window. The other two run their timeout
        // tasks directly.
        fallsBack(1, 2, null); // the real 5 s window
        fallsBack(2, 3, new GDTBannerTimeoutTask(manager));
        fallsBack(3, 1, new JLBannerTimeoutTask(manager));
        assertTrue(AdConstants.feedSuccessCount >= 1); // both TT windows may fall back to GDT
        assertEquals(Arrays.asList(1, 1), Arrays.asList(AdConstants.nativeRequestCount, AdConstants.feedRequestCount));
    }

    private void fallsBack(int failing, int next, TimerTask window) throws Exception {
        // The failing network comes first with an empty position id; the next network follows with
        // id "pos".
        Recorder recorder = show(src(failing, 1, "app-" + failing, "", 1) + "," + src(next, 1, "app-" + next, "pos", 0));
        TestHost.idleUntil(() -> recorder.events.contains("noad"), 10000);
        // After onNoAD the remaining-retry count reads 1.
        assertEquals(1, AdConstants.REMAINING_RETRIES);
        if (window != null) {
            SplashBannerHost.freshTimer(manager);
            // Runs the network's window task at once instead of waiting for its timer.
            window.run();
        }
        TestHost.idleUntil(() -> recorder.events.size() > 1, 10000);
        // Idles another 300 ms so any late event arrives before the first two are checked.
        TestHost.idle(300, () -> { });
        // The first two events must be noad, then the next network's view load; any later events
        // are not checked.
        assertEquals("sdk " + failing, Arrays.asList("noad", "load " + VIEWS[next]), recorder.events.subList(0, 2));
    }
}
