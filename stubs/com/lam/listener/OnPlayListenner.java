// Plain stand-in for the LM (LamVideo) ad SDK, which no registry serves: playback callbacks.
package com.lam.listener;

public interface OnPlayListenner {
    void onPlayFinish();

    void onPlayFail(String msg);

    void onDownloadAction();

    void onVideoDetailClose();
}
