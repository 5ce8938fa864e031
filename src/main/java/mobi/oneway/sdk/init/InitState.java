/*
 * Shared initialization state for the SDK. A one-shot latch is released by markInitialized or by
 * onInitError. awaitInitialization waits on it for up to 60 seconds, then returns, throws the
 * recorded error message, or reports a timeout. prepareWebView keeps the cached web app file in
 * line with the config's hash, and WebAppRefresh reruns it after a start from the cache. A cached
 * thread pool runs background work such as showing ads.
 */
package mobi.oneway.sdk.init;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.core.CacheDirectory;
import mobi.oneway.sdk.core.SdkConfig;
import mobi.oneway.sdk.common.http.UrlDownloader;
import mobi.oneway.sdk.common.files.FileUtils;
import mobi.oneway.sdk.common.files.HashUtils;
import mobi.oneway.sdk.common.files.Logger;
import mobi.oneway.sdk.common.files.MainThreadUtils;

public class InitState {
    /**
     * A cached pool creates a new thread whenever no idle one is free, so submitted tasks do not
     * wait behind each other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static volatile boolean initialized = false;
    /**
     * Count of one and never reset: whichever of success or error comes first releases every
     * waiter, and later calls change nothing.
     */
    private static CountDownLatch initLatch = new CountDownLatch(1);
    private static String initErrorMessage;
    private static OnewaySdkError initError;
    /**
     * Set by ResetStep when there is no cached web app and the config is being downloaded now. It
     * suppresses the delayed refresh in markInitialized, because the files were just fetched.
     */
    private static volatile boolean configPending = false;

    public static void runAsync(Runnable runnable) {
        executor.execute(runnable);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void markInitialized() {
        initialized = true;
        initLatch.countDown();
        Logger.logInfo("OnewaySdk is inited.");
        // After a start from the cache, a refresh is posted to the main thread 15 seconds later;
        // WebAppRefresh then moves the work to the pool.
        if (!configPending) {
            MainThreadUtils.postDelayed(new WebAppRefresh(), 15000L);
        }
    }

    public static void onInitError(OnewaySdkError error, String message) {
        Logger.logErrorMessage("OnewaySdk config error, " + error + " : " + message);
        initError = error;
        initErrorMessage = message;
        // initialized stays false, so awaitInitialization throws this message.
        initLatch.countDown();
    }

    public static void setConfigPending() {
        configPending = true;
    }

    public static void awaitInitialization() throws InterruptedException {
        try {
            // The await result is ignored: whether the latch opened or 60 seconds passed, the
            // outcome is read from initialized and initErrorMessage.
            initLatch.await(60L, TimeUnit.SECONDS);
            if (initialized) {
                return;
            }
            if (initErrorMessage != null) {
                throw new Exception(initErrorMessage);
            } else {
                throw new Exception("WebView init timed out.");
            }
        } catch (Throwable e) {
            // Lets the plain Exception escape even though only InterruptedException is declared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static String prepareWebView(SdkConfig config) throws Exception {
        String remoteHash = config.getWebViewHash();
        String webviewPath = CacheDirectory.getWebAppPath();
        if (webviewPath == null) {
            throw new Exception("Local webView file is null.");
        }
        File webviewFile = new File(webviewPath);
        String existsHash = FileUtils.exists(webviewFile) ? HashUtils.hashFile(webviewFile) : null;
        // Example: if the config hash is H and the local file hashes to H, no network is used; if
        // the local file hashes to G, the file is downloaded, checked against H, then written. A
        // null config hash always downloads.
        if (remoteHash != null && remoteHash.equals(existsHash)) {
            Logger.logDebug("WebView is latest.");
        } else {
            UrlDownloader downloader = new UrlDownloader(config.getWebViewUrl());
            String downloadResult = downloader.getResponseText();
            String downloadResultHash = HashUtils.hashString(downloadResult);
            // A download whose hash differs from the expected one throws before writing, so the
            // old file stays in place; with no expected hash, any download is written.
            if (remoteHash != null && !remoteHash.equals(downloadResultHash)) {
                throw new Exception("Invalid webViewHash.");
            }
            FileUtils.writeFileText(webviewFile, downloadResult);
            Logger.logDebug("WebView is up to date.");
        }

        return webviewPath;
    }

    /**
     * Posted when the web app was started from the cached file: fetches the config again and
     * refreshes the cached web app for the next start.
     */
    static class WebAppRefresh implements Runnable {

        @Override
        public void run() {
            InitState.runAsync(new Runnable() {
                @Override
                public void run() {
                    try {
                        SdkConfig config = new SdkConfig();
                        config.load();
                        InitState.prepareWebView(config);
                    } catch (Throwable throwable) {
                        Logger.logError("Exception on update web app.", throwable);
                    }
                }
            });
        }
    }
}
