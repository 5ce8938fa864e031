package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.util.AdTimeStore;

import org.cocos2dx.javascript.AdsHelper;
import org.cocos2dx.javascript.TestHost;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import okhttp3.mockwebserver.MockWebServer;

/** Job 8: the day's cap and each source's cap, the counts file written in onStop and read at init. */
@RunWith(RobolectricTestRunner.class)
public class DailyLimitTest {

    @Test
    public void capsRefuseAdsAndCountsOutliveARestartOnTheSameDay() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8:00"));
        TestHost.resetStatics(AdConstants.class);
        TestHost.device();
        MockWebServer server = InitReportTest.serve(1, 1);
        Activity activity = InitReportTest.launch();
        ADManager manager = ADManager.getInstance(activity);
        TestHost.idleUntil(() -> manager.bannerContainer != null && manager.bannerContainer.getChildCount() > 0, 10000);
        AdsHelper.createBanner();
        TestHost.idleUntil(() -> InitReportTest.reports().contains("没有banner广告次数"), 5000);

        // onStop writes the counts; a new process (counts at 0) whose server now allows 5 a day
        // restores them at init, so the banner source's cap of 1 refuses the next banner
        manager.onStop();
        server.shutdown();
        TestHost.resetStatics(AdConstants.class);
        server = InitReportTest.serve(5, 1);
        init(manager);
        assertEquals(1, AdConstants.interstitialRequestCount);
        AdsHelper.createBanner();
        TestHost.idleUntil(() -> InitReportTest.reports().contains("没有TTbanner广告次数"), 5000);

        // a saved day, month or year more than one away from today resets the counts
        String saved = AdTimeStore.readFile();
        for (String field : new String[] {"day", "month", "year"}) {
            JSONObject data = new JSONObject(saved);
            int value = data.getJSONObject("save").getInt(field);
            data.getJSONObject("save").put(field, value > 6 ? value - 5 : value + 5);
            AdTimeStore.writeFile(data.toString());
            init(manager);
            assertEquals(field, 0, AdConstants.interstitialRequestCount);
        }
        server.shutdown();
    }

    private static void init(ADManager manager) throws InterruptedException {
        boolean[] done = new boolean[1];
        manager.init("10000127", "10002", new InitListener() {
            @Override
            public void initSuccess() {
                done[0] = true;
            }

            @Override
            public void initFail(String msg) {
            }
        });
        TestHost.idleUntil(() -> done[0], 10000);
    }
}
