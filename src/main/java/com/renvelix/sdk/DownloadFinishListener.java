/*
 * Implements the util package's completion callback; apart from logging, its only effect is
 * writing null into the static AdConstants.downloadingUrl, which is state shared across the SDK.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConstants;

/**
 * Clears downloadingUrl when the download completes.
 */
class DownloadFinishListener implements com.renvelix.sdk.util.DownloadCompleteListener {
    private final ADManager manager;
    DownloadFinishListener(ADManager mgr) { this.manager = mgr; }
    @Override
    public void onDownloadComplete() {
        Logger.d("jumpFunc downloadFinish");
        AdConstants.downloadingUrl = null;
    }
}
