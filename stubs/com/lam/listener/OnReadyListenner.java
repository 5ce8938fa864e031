// Plain stand-in for the LM (LamVideo) ad SDK, which no registry serves: readiness callbacks.
package com.lam.listener;

public interface OnReadyListenner {
    void onNotReady(String msg);

    void onIsReady();
}
