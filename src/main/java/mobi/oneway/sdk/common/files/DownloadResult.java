/*
 * Returned by Downloader's status query: a DownloadStatus, INIT until set, plus the local URI
 * string of a found download; setters return this for chaining.
 */
package mobi.oneway.sdk.common.files;

import java.util.HashMap;
import java.util.Map;

import mobi.oneway.sdk.common.enums.DownloadStatus;

public class DownloadResult {

    private DownloadStatus status = DownloadStatus.INIT;
    private String localPath;
    private Map extras = new HashMap<String, Object>();

    public String getLocalPath() {
        return localPath;
    }

    public DownloadResult setLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    public DownloadResult setStatus(DownloadStatus status) {
        this.status = status;
        return this;
    }

    public DownloadStatus getStatus() {
        return status;
    }
}
