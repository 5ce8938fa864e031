/*
 * Callbacks Downloader fires when a download starts, succeeds or fails.
 */
package mobi.oneway.sdk.common.files;

public interface DownloadListener {
    void onStarted(String url);

    void onSuccess(String url);

    void onFailed(String url, int reason);
}
