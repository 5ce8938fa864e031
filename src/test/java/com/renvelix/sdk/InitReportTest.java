/*
 * Checks start-up, error reports, runtime permissions and the log switch against a MockWebServer
 * whose dispatcher answers the config endpoints and stores every requested URL in calls. serve
 * builds that server and points TestHost at it; reports and report query calls afterwards;
 * DailyLimitTest reuses serve, launch and reports. setUp resets statics, device state and the JS
 * bridge log and serves a daily cap of 100 with a banner cap of 20 before each test, and tearDown
 * shuts the server down.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.model.AdConstants;

import org.cocos2dx.javascript.AdsHelper;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestHost;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Jobs 1 (start), 7 (reports), 13 (permissions) and 14 (log switch). */
@RunWith(RobolectricTestRunner.class)
public class InitReportTest {
    /**
     * A copy-on-write list, since the server's threads append while the test streams over it.
     */
    static final List<HttpUrl> calls = new CopyOnWriteArrayList<>();
    private MockWebServer server;

    /**
     * The config server: app 10000127 with the day's cap times and one TT source per ad type
     * (the banner's cap bannerTms; the reward's position id empty, so its load fails). Keeps each call.
     */
    static MockWebServer serve(int times, int bannerTms) throws IOException {
        calls.clear();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                calls.add(url);
                String body = "{\"status\":0}";
                // Any other appid is refused with a message, which initFail passes on; "garbled"
                // gets JSON that ends early.
                if (url.encodedPath().equals("/init/getSimple")) {
                    body = "{\"status\":1,\"msg\":\"unknown appid\"}";
                    if ("garbled".equals(url.queryParameter("appid"))) {
                        body = "{\"status\":0,";
                    }
                    if ("10000127".equals(url.queryParameter("appid"))) {
                        body = "{\"status\":0,\"times\":" + times + ",\"codeid\":[";
                        for (int t = 1; t <= 5; t++) {
                            // Builds code ids c1 to c5, each of type equal to its digit, each with
                            // a cap of 20.
                            body += (t > 1 ? "," : "") + "{\"cid\":\"c" + t + "\",\"type\":" + t + ",\"tms\":[20]}";
                        }
                        body += "]}";
                    }
                } else if (url.encodedPath().equals("/adc/getSimple")) {
                    String cid = url.queryParameter("codeid");
                    // The code id's second character is its type, e.g. "c3" gives 3; this holds
                    // only for one-digit ids.
                    int t = cid.charAt(1) - '0';
                    body = "{\"status\":0,\"codeid\":\"" + cid + "\",\"code\":[{\"a\":1,\"p\":1,\"b\":\"app\",\"c\":\""
                            + (t == 5 ? "" : "tt" + t) + "\",\"pr\":1,\"sp\":1,\"st\":0,\"tms\":"
                            + (t == 1 ? bannerTms : 20) + ",\"t\":" + t + "}]}";
                }
                // Report calls and any other path get a bare status 0.
                return new MockResponse().setBody(body);
            }
        });
        server.start();
        TestHost.pointAt("http://" + server.getHostName() + ":" + server.getPort());
        return server;
    }

    static List<String> reports() {
        // The info texts of error reports, in the order they arrived.
        return calls.stream().filter(u -> u.encodedPath().equals("/report/errorReport"))
                .map(u -> u.queryParameter("info")).collect(Collectors.toList());
    }

    static HttpUrl report(String info) {
        // Matches info exactly on any path and gives the first such call, or null.
        return calls.stream().filter(u -> info.equals(u.queryParameter("info"))).findFirst().orElse(null);
    }

    static Activity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Before
    public void setUp() throws Exception {
        TestHost.resetStatics(AdConstants.class, ADManager.class, AdsHelper.class, Logger.class);
        TestHost.device();
        Cocos2dxJavascriptJavaBridge.EVALUATED.clear();
        server = serve(100, 20);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void startShowsSplashAndFirstBanner() throws Exception {
        Activity activity = launch();
        ADManager manager = ADManager.getInstance(activity);
        // Start-up counts as done once the JS side has been told to dismiss the splash and a
        // banner view sits in the container.
        TestHost.idleUntil(() -> Cocos2dxJavascriptJavaBridge.EVALUATED.contains("JavaCallJsManager.JavaCall(\"\",\"dismiss\")")
                && manager.bannerContainer != null && manager.bannerContainer.getChildCount() > 0, 20000);
        List<String> codeIds = calls.stream().map(u -> u.queryParameter("codeid")).collect(Collectors.toList());
        assertTrue(codeIds.containsAll(Arrays.asList("c1", "c2", "c3", "c4", "c5")));
    }

    @Test
    public void eachOutcomeReachesTheServerWithEveryField() throws Exception {
        launch();
        TestHost.idleUntil(() -> report("TT广告加载成功") != null, 10000);
        // The first TT success report is for c2, and status 1 marks a success.
        assertEquals("c2", report("TT广告加载成功").queryParameter("cid"));
        assertEquals("1", report("TT广告加载成功").queryParameter("status"));
        // a failed load (the reward's empty position id)
        TestHost.idleUntil(() -> report("TT激励视频广告加载失败：code id is empty") != null, 5000);
        HttpUrl failure = report("TT激励视频广告加载失败：code id is empty");
        // Every field the failed-load report carries, with its expected value.
        for (String[] field : new String[][] {{"appid", "10000127"}, {"projectid", "10002"}, {"adver", "1"}, {"cid", "c5"},
                {"packageName", "com.tencent.tmgp.klxzdd"}, {"status", "0"}, {"sdkVer", "1.0.3"}, {"gameVer", "1.2.6"}}) {
            assertEquals(field[0], field[1], failure.queryParameter(field[0]));
        }
    }

    @Test
    public void wrongAppidOrNoNetworkFailsInit() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        String[] result = new String[1];
        InitListener listener = new InitListener() {
            @Override
            public void initSuccess() {
                result[0] = "success";
            }

            @Override
            public void initFail(String msg) {
                result[0] = msg;
            }
        };
        ADManager.getInstance(activity).init("10000999", "10002", listener);
        TestHost.idleUntil(() -> result[0] != null, 10000);
        TestHost.idle(500, () -> { });
        assertEquals("unknown appid", result[0]);
        // A refused appid stops init after the single config request; no code ids are fetched.
        assertEquals(1, calls.stream().filter(u -> !u.encodedPath().startsWith("/report")).count());

        result[0] = null;
        ADManager.getInstance(activity).init("garbled", "10002", listener); // JSON cut short
        TestHost.idleUntil(() -> result[0] != null, 10000);
        assertTrue(result[0], result[0].startsWith("org.json.JSONException"));

        result[0] = null;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ADManager.getInstance(activity).init("10000127", "10002", listener);
        TestHost.idle(500, () -> { });
        assertEquals("no NetworkConnected", result[0]);
        assertEquals("没有网络！", ShadowToast.getTextOfLatestToast());
        // The count goes from 1 to 2 only through the garbled call, so init without a network
        // sends no request.
        assertEquals(2, calls.stream().filter(u -> !u.encodedPath().startsWith("/report")).count());
    }

    @Test
    public void splashWithoutPermissionsAsksAndADenialOpensSettings() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        TestHost.idleUntil(() -> shadow.getLastRequestedPermission() != null, 10000);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The request carries ADManager's request code and both denied permissions, in this order.
        assertEquals(ADManager.requestCode, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));
        TestHost.idle(1000, () -> { });
        // While permissions are pending, nothing loads and the splash stays.
        assertNull(report("TT广告加载成功"));
        assertFalse(Cocos2dxJavascriptJavaBridge.EVALUATED.contains("JavaCallJsManager.JavaCall(\"\",\"dismiss\")"));

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.tencent.tmgp.klxzdd", settings.getDataString());
        TestHost.idleUntil(() -> reports().containsAll(Arrays.asList("没有获取设备信息权限", "没有读写设备存储权限")), 5000);
    }

    @Test
    public void logSwitchTurnsLoggerOutputOn() throws Exception {
        launch();
        TestHost.idleUntil(() -> report("TT广告加载成功") != null, 10000);
        // Logger stays silent until ADManager.Log() switches it on.
        assertTrue(ShadowLog.getLogsForTag("ADSDK_LOG").isEmpty());
        ADManager.Log();
        AdsHelper.showSplashAD("");
        assertTrue(ShadowLog.getLogsForTag("ADSDK_LOG").stream().anyMatch(log -> log.msg.startsWith("showSplashAD")));
    }
}
