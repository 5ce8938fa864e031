/*
 * Launches testActivity against a ConfigServer whose data holds code ids c1 to c5, one per ad
 * type, each with a single TT source. One test checks that the content layout is hidden while the
 * splash view is added and visible once the splash container is empty. It then clicks the banner
 * button and the three ad buttons, counting each click by new load reports for its code id. The
 * other test gives the splash an empty id and waits for the failure toast.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.cocos2dx.javascript.TestHost;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import adserver.ConfigServer;

/** Job 15: the SDK's test screen, launched as a new user would, against the config server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    private ConfigServer server;

    /** Launches testActivity with one TT source per ad type; the splash source gets splashId. */
    private ActivityController<testActivity> launch(String splashId) throws Exception {
        StringBuilder ids = new StringBuilder(), codes = new StringBuilder();
        for (int t = 1; t <= 5; t++) {
            // For t = 2 this appends {"cid":"c2","type":2,"tms":[20]} and a source whose position
            // id is splashId; other types get "tt-" plus t.
            ids.append(t > 1 ? "," : "").append("{\"cid\":\"c" + t + "\",\"type\":" + t + ",\"tms\":[20]}");
            codes.append(t > 1 ? "," : "").append("\"c" + t + "\":[{\"a\":1,\"p\":1,\"b\":\"app\",\"c\":\""
                    + (t == 2 ? splashId : "tt-" + t) + "\",\"pr\":1,\"sp\":1,\"st\":0,\"tms\":20,\"t\":" + t + "}]");
        }
        File data = File.createTempFile("data", ".json");
        Files.write(data.toPath(), ("{\"apps\":{\"10000127\":{\"times\":100,\"codeid\":[" + ids
                + "]}},\"codes\":{" + codes + "}}").getBytes("UTF-8"));
        server = new ConfigServer(data.getPath());
        TestHost.pointAt(server.base());
        TestHost.device();
        return Robolectric.buildActivity(testActivity.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    private long reports(String cid) {
        // Matching with an & on both sides counts only the reports for exactly this cid.
        return server.reports.stream().filter(r -> r.contains("&cid=" + cid + "&")).count();
    }

    @Test
    public void splashCoversTheContentThenButtonsDriveEachAd() throws Exception {
        ActivityController<testActivity> controller = launch("tt-2").create();
        LinearLayout content = testActivity.getContentLayout(controller.get());
        // The splash container is the second child of the content layout's parent.
        ViewGroup splash = (ViewGroup) ((ViewGroup) content.getParent()).getChildAt(1);
        List<Integer> contentUnderSplash = new ArrayList<>();
        // Recording the content's visibility each time a view is added to the splash shows it was
        // GONE while the splash showed; the listener is set after create, before the rest of the
        // lifecycle runs.
        splash.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                contentUnderSplash.add(content.getVisibility());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        controller.start().postCreate(null).resume().visible();
        TestHost.idleUntil(() -> !contentUnderSplash.isEmpty() && content.getVisibility() == View.VISIBLE, 10000);
        assertEquals(List.of(View.GONE), contentUnderSplash);
        assertEquals(0, splash.getChildCount());

        // Child 4 receives the banner that child 0's click loads.
        ViewGroup banner = (ViewGroup) content.getChildAt(4);
        content.getChildAt(0).performClick();
        TestHost.idleUntil(() -> banner.getChildCount() > 0, 5000);
        // each show ends in the ad's close, after which ADManager loads and reports the next one
        String[] labels = {"插屏", "全屏视频", "激励视频"};
        // The product is above 0 only once c3, c4 and c5 each have a report, so every baseline
        // below is taken after the first loads.
        TestHost.idleUntil(() -> reports("c3") * reports("c4") * reports("c5") > 0, 5000);
        for (int i = 1; i <= 3; i++) {
            String cid = "c" + (i + 2);
            long loads = reports(cid);
            assertEquals(labels[i - 1], ((Button) content.getChildAt(i)).getText().toString());
            content.getChildAt(i).performClick();
            // Each click must add a report beyond the baseline for its own cid.
            TestHost.idleUntil(() -> reports(cid) > loads, 5000);
        }
    }

    @Test
    public void failedSplashToasts() throws Exception {
        // An empty splash id makes the load fail, and setup runs the full lifecycle to reach the
        // toast.
        launch("").setup();
        TestHost.idleUntil(() -> "广告加载失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }
}
