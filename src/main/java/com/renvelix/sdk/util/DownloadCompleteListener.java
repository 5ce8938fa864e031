package com.renvelix.sdk.util;

/**
 * Callback that ApkDownloadTask calls on the UI thread after a successful download.
 */
public interface DownloadCompleteListener {

    public void onDownloadComplete();
}
