package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
        // Fixes the zone the day is taken in, so the saved date and today agree for the whole run.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8:00"));
        // Counts start at 0, as in a new process.
        TestHost.resetStatics(AdConstants.class);
        TestHost.device();
        // A day cap of 1 and a banner source cap of 1.
        MockWebServer server = InitReportTest.serve(1, 1);
        Activity activity = InitReportTest.launch();
        ADManager manager = ADManager.getInstance(activity);
        TestHost.idleUntil(() -> manager.bannerContainer != null && manager.bannerContainer.getChildCount() > 0, 10000);
        AdsHelper.createBanner();
        // The startup banner used the day's one ad, so this one is refused.
        TestHost.idleUntil(() -> InitReportTest.reports().contains("没有banner广告次数"), 5000);

        // onStop writes the counts; a new process (counts at 0) whose server now allows 5 a day
        // restores them at init, so the banner source's cap of 1 refuses the next banner
        manager.onStop();
        server.shutdown();
        TestHost.resetStatics(AdConstants.class);
        server = InitReportTest.serve(5, 1);
        // init restores the saved count of 1.
        assertNull(init(manager));
        assertEquals(1, AdConstants.bannerCount);
        AdsHelper.createBanner();
        TestHost.idleUntil(() -> InitReportTest.reports().contains("没有TTbanner广告次数"), 5000);

        // a saved day, month or year other than today's (one away: the next day) resets the counts
        String saved = AdTimeStore.readFile();
        for (String field : new String[] {"day", "month", "year"}) {
            JSONObject data = new JSONObject(saved);
            int value = data.getJSONObject("save").getInt(field);
            // Moves the value one away while staying in range: a saved 1 becomes 2, and any larger
            // value drops by one.
            data.getJSONObject("save").put(field, value > 1 ? value - 1 : value + 1);
            AdTimeStore.writeFile(data.toString());
            assertNull(init(manager));
            assertEquals(field, 0, AdConstants.bannerCount);
        }

        // an unreadable counts file fails init in a new process; onStop then writes a whole one
        AdTimeStore.writeFile("{");
        // Cleared so init reads the file again, as a new process would.
        manager.initData = null;
        assertNotNull(init(manager));
        manager.onStop();
        // onStop rewrote a whole counts file, so init succeeds again.
        assertNull(init(manager));
        server.shutdown();
    }

    /** ADManager.init as the program calls it: null once it succeeds, else initFail's message. */
    private static String init(ADManager manager) throws InterruptedException {
        // An array, so the inner listener can set the result.
        String[] result = new String[1];
        manager.init("10000127", "10002", new InitListener() {
            @Override
            public void initSuccess() {
                // Empty marks success, told apart from null, which means no answer yet.
                result[0] = "";
            }

            @Override
            public void initFail(String msg) {
                result[0] = msg;
            }
        });
        TestHost.idleUntil(() -> result[0] != null, 10000);
        return result[0].isEmpty() ? null : result[0];
    }
}
