// Plain stand-in for the GDT ad SDK, which no registry serves: interstitial callbacks.
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {
    public abstract void onADReceive();

    public abstract void onNoAD(AdError error);

    public void onADExposure() {
    }

    public void onADClosed() {
    }
}
