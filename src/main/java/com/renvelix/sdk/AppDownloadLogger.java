/*
 * Receives download and install callbacks from the ad library and writes one fixed debug log line
 * for each event, so a download's progress can be followed in the log.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class AppDownloadLogger implements TTAppDownloadListener {
    final Object owner;

    AppDownloadLogger(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onIdle() {
        Logger.d("TTAppDownloadListener onIdle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.d("下载中");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.d("下载暂停");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.d("下载失败");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger.d("下载完成");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger.d("安装完成");
    }
}
