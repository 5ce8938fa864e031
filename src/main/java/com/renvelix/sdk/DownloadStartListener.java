/*
 * Passes WebView download requests from a JumpActicity to ApkDownloadTask, using the activity's
 * downloadStarted flag and downloadCookie as shared state, then posts a DownloadToastTask to the
 * UI thread.
 */
package com.renvelix.sdk;

import android.webkit.DownloadListener;

import com.renvelix.sdk.util.ApkDownloadTask;

/**
 * Receives WebView download requests. downloadStarted ensures that only the first request starts
 * an ApkDownloadTask and later ones are ignored.
 */
class DownloadStartListener implements DownloadListener {

    final JumpActicity activity;

    DownloadStartListener(JumpActicity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        Logger.d("url = " + url);
        Logger.d("userAgent = " + userAgent);
        Logger.d("contentDisposition = " + contentDisposition);
        Logger.d("mimetype = " + mimetype);
        Logger.d("contentLength = " + contentLength);
        if (!activity.downloadStarted) {
            // Only the URL reaches the task; the user agent, content disposition, MIME type and
            // length are logged but not used.
            new ApkDownloadTask(activity, activity.downloadCookie).execute(url);
            activity.downloadStarted = true;
        }
        // The toast is posted for every request, including ignored ones, and DownloadToastTask
        // rechecks downloadStarted on the UI thread.
        activity.runOnUiThread(new DownloadToastTask(this));
    }
}
