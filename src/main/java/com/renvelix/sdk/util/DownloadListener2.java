package com.renvelix.sdk.util;

public interface DownloadListener2 {

    public void onDownloadComplete();
}
