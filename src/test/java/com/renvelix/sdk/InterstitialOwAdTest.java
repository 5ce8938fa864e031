/*
 * Runs the interstitial flow end to end against a ConfigServer fed a temporary data file with one
 * interstitial code holding two OW sources: an image (source type 1) and a video (source type 2).
 * After AppActivity launches and both OW loads settle, each AdsHelper.showInterstitialAD call is
 * checked through the server's report list and the AdConstants counters. Between shows, the test
 * edits ADManager's interstitialAdList to steer which source is picked next.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;

import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import mobi.oneway.sdk.OWRewardedAd;

import org.cocos2dx.javascript.AdsHelper;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestHost;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import adserver.ConfigServer;

/** The interstitial job from the start, through OneWay's SDK and the stand-in of its ad service. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialOwAdTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds one OW source entry (a 5, ad type 3) with source type st, whose pr and sp both take
     * pr; for example, ow(2, 0) gives the video at priority 0.
     */
    private static String ow(int st, int pr) {
        return "{\"a\":5,\"p\":1,\"b\":\"app-5\",\"c\":\"ow\",\"pr\":" + pr + ",\"sp\":" + pr + ",\"st\":" + st + ",\"tms\":20,\"t\":3}";
    }

    @Test
    public void showsTheOwImageThenTheOwVideoThatAdSelectorPicks() throws Exception {
        File data = tmp.newFile();
        // The app's one code id, ci, is type 3 and lists the image before the video, matching
        // indexes 0 and 1 that the test reorders below.
        Files.write(data.toPath(), ("{\"apps\":{\"10000127\":{\"times\":100,\"codeid\":[{\"cid\":\"ci\",\"type\":3,\"tms\":[20]}]}},"
                + "\"codes\":{\"ci\":[" + ow(1, 1) + "," + ow(2, 0) + "]},\"files\":{\"/oneway/config\":{\"url\":"
                + "\"{base}/oneway/webapp.html\",\"hash\":\"fcf99eb655306133f505aa5824193a09c461ce284e031918c87c1da230bc45e6\"},"
                + "\"/oneway/webapp.html\":\"<html><body>OneWay web app</body></html>\"}}").getBytes(StandardCharsets.UTF_8));
        ConfigServer server = new ConfigServer(data.getPath());
        try {
            TestHost.pointAt(server.base());
            TestHost.device();
            // The test never loads ads itself; the launched AppActivity does, so the wait below
            // covers those loads.
            AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
            TestHost.idleUntil(() -> !AdConstants.owImagePending && !AdConstants.owVideoPending, 30000); // both ready

            AdsHelper.showInterstitialAD("key"); // image (source type 1): priority 1 against 0
            TestHost.idleUntil(() -> server.reports.stream().anyMatch(r -> r.contains("OW插屏广告加载成功")), 10000);
            assertEquals(1, AdConstants.closeCount);

            // Swapping the priorities makes index 1, the video, outrank the image at 1 against 0.
            ADManager manager = ADManager.getInstance(activity);
            ((AdInfoData) manager.interstitialAdList.get(0)).setSourcePriority(0);
            ((AdInfoData) manager.interstitialAdList.get(1)).setSourcePriority(1);
            AdsHelper.showInterstitialAD("key"); // now the video (source type 2), by source priority
            TestHost.idleUntil(() -> server.reports.stream().anyMatch(r -> r.contains("OW插屏视频广告加载成功")), 10000);
            assertEquals(1, AdConstants.expressRequestCount);
            assertEquals(2, AdConstants.interstitialSuccessCount);

            // With index 1 gone only the image remains, so the third show must again end in a
            // close, taking closeCount from 1 to 2.
            manager.interstitialAdList.remove(1); // as when the OW image alone is served
            AdsHelper.showInterstitialAD("key");
            TestHost.idleUntil(() -> AdConstants.closeCount == 2, 10000);

            OWRewardedAd.init(null); // a type set up with no listener is still prepared
            TestHost.idleUntil(OWRewardedAd::isReady, 10000);
        } finally {
            // Stopping in finally frees the server even when a wait times out or an assert fails.
            server.stop();
        }
    }
}
