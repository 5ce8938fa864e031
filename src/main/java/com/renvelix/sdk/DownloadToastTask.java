package com.renvelix.sdk;

import android.widget.Toast;

/**
 * Shows the "downloading" toast on the UI thread once a download has been started.
 */
class DownloadToastTask implements Runnable {
    private final DownloadStartListener listener;
    DownloadToastTask(DownloadStartListener listener) { this.listener = listener; }
    @Override
    public void run() {
        if (listener.activity.downloadStarted) {
            Toast.makeText(listener.activity, "正在下载...", Toast.LENGTH_LONG).show();
        }
    }
}
