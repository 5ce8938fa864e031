/*
 * Stages of a download: started, in progress, paused, finished or failed.
 */
package mobi.oneway.sdk.common.enums;

public enum DownloadStatus {
    INIT,
    PROGRESS,
    PAUSED,
    COMPLETED,
    ERROR
}
