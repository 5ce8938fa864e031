/*
 * Checks AdsHelper.jumpFunc for each jump type: image and url open JumpActicity with a WebView,
 * browser fires an ACTION_VIEW intent, and file downloads an .apk into external storage and starts
 * the installer. A MockWebServer answers every path with "bytes of " plus the path, and
 * getRequestCount tells how many downloads reached the network. Setup resets AdConstants, launches
 * AppActivity and clears the started-activity queue, so each test reads only the intents its own
 * jumpFunc calls start.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renvelix.sdk.model.AdConstants;

import org.cocos2dx.javascript.AdsHelper;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 10: jumpFunc's WebView screen, browser and .apk download, from AdsHelper as the script calls it. */
@RunWith(RobolectricTestRunner.class)
public class JumpTest {
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void launch() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = "bytes of " + request.getPath();
                // Paths containing "chunked" come back in chunks of at most 4 bytes with no
                // Content-Length, so the size can't be read from the headers; for /chunked.apk the
                // body is the 21 characters "bytes of /chunked.apk".
                return request.getPath().contains("chunked") ? new MockResponse().setChunkedBody(body, 4) : new MockResponse().setBody(body);
            }
        });
        server.start();
        TestHost.resetStatics(AdConstants.class);
        TestHost.device();
        // Config requests go to loopback port 1 rather than to the download server, so
        // getRequestCount counts downloads alone.
        TestHost.pointAt("http://127.0.0.1:1");
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Launching AppActivity may itself start activities; clearing the queue keeps them from
        // being read as a jump's intent.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    /**
     * Downloads finish off the main thread, so this polls the queue for up to 10 s; the
     * one-element array carries the intent out of the lambda, which may capture only effectively
     * final locals.
     */
    private Intent nextStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        TestHost.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 10000);
        return started[0];
    }

    /** The installer intent for the downloaded file, which holds what the server sent. */
    private void assertInstalls(Intent intent, String name) throws Exception {
        // The intent must carry the package-archive MIME type, a content URI from the app's file
        // provider, and the path of the file under external storage; that file's bytes must equal
        // the server's body, such as "bytes of /game.apk" for name game.apk.
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content://com.tencent.tmgp.klxzdd.fileprovider", intent.getData().getScheme() + "://" + intent.getData().getAuthority());
        File file = new File(Environment.getExternalStorageDirectory(), name);
        assertEquals(file.getAbsolutePath(), intent.getData().getPath());
        assertEquals("bytes of /" + name, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void webViewKeepsLinksInsideAndStartsOneDownload() throws Exception {
        WebView web = null;
        // Both WebView types go through the same screen; web keeps the second one's WebView for
        // the checks that follow.
        for (String type : new String[] {"image", "url"}) {
            AdsHelper.jumpFunc(type, url("/" + type + ".html"));
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(JumpActicity.class.getName(), intent.getComponent().getClassName());
            JumpActicity jump = Robolectric.buildActivity(JumpActicity.class, intent).setup().get();
            // The WebView is the first child of the screen's content frame.
            web = (WebView) ((ViewGroup) jump.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(url("/" + type + ".html"), shadowOf(web).getLastLoadedUrl());
        }
        assertTrue(shadowOf(web).getWebViewClient() instanceof JumpWebViewClient);
        // Returning true means the client handled the link itself, and the load shows up in this
        // same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url("/next.html")));
        assertEquals(url("/next.html"), shadowOf(web).getLastLoadedUrl());

        // Starting the same download twice still makes a single request, as the count of 1 below
        // checks.
        shadowOf(web).getDownloadListener().onDownloadStart(url("/web.apk"), "", "", "", 0);
        shadowOf(web).getDownloadListener().onDownloadStart(url("/web.apk"), "", "", "", 0);
        assertEquals("正在下载...", ShadowToast.getTextOfLatestToast());
        assertInstalls(nextStarted(), "web.apk");
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aPartOfAnApkWhoseLengthTheServerDoesNotTellIsDownloadedAgain() throws Exception {
        // A 5-byte file already sits where the download goes; since the chunked reply gives no
        // length to compare, the install check proves the whole body replaced it.
        Files.write(new File(Environment.getExternalStorageDirectory(), "chunked.apk").toPath(), "bytes".getBytes("UTF-8"));
        AdsHelper.jumpFunc("file", url("/chunked.apk"));
        assertInstalls(nextStarted(), "chunked.apk");
    }

    @Test
    public void browserOpensTheUrlAndEmptyArgumentsDoNothing() {
        AdsHelper.jumpFunc("browser", url("/page.html"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url("/page.html"), intent.getDataString());

        // An empty type or an empty url starts nothing and leaves no download in progress.
        AdsHelper.jumpFunc("", url("/page.html"));
        AdsHelper.jumpFunc("url", "");
        AdsHelper.jumpFunc("file", "");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(AdConstants.downloadingUrl);
    }

    @Test
    public void fileDownloadsOneApkAtATimeAndInstallsIt() throws Exception {
        // Each toast shows which branch ran: a new download, the same url again, or a different
        // url while one is still running.
        AdsHelper.jumpFunc("file", url("/game.apk"));
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        AdsHelper.jumpFunc("file", url("/game.apk"));
        assertEquals("正在下载", ShadowToast.getTextOfLatestToast());
        AdsHelper.jumpFunc("file", url("/other.apk"));
        assertEquals("正在下载其他游戏，请稍后再下载...", ShadowToast.getTextOfLatestToast());
        assertInstalls(nextStarted(), "game.apk");
        // Finishing the install clears downloadingUrl, freeing the slot for the next file.
        assertNull(AdConstants.downloadingUrl);
        assertEquals(1, server.getRequestCount());

        // A file url ending in .html toasts the start yet never reaches the server: after 500 ms
        // there is no installer and the request count stays at 1.
        AdsHelper.jumpFunc("file", url("/page.html"));
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        TestHost.idle(500, () -> { });
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, server.getRequestCount());
    }
}
