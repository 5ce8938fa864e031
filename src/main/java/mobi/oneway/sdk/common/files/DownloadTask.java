/*
 * Downloader keeps one per enqueued URL: the DownloadManager id, the URL and the listener. The id
 * accessors are package-private, so only this package sets them.
 */
package mobi.oneway.sdk.common.files;

public class DownloadTask {

    private long downloadId;
    private String url;
    private DownloadListener listener;

    long getDownloadId() {
        return downloadId;
    }

    DownloadTask setDownloadId(long downloadId) {
        this.downloadId = downloadId;
        return this;
    }

    public DownloadTask setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadListener getListener() {
        return listener;
    }
}
