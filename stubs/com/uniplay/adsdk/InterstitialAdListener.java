// Plain stand-in for the JL (uniplay) ad SDK, which no registry serves: interstitial callbacks.
package com.uniplay.adsdk;

public interface InterstitialAdListener {
    /** Ready to show. */
    void a();

    /** Shown. */
    void b();

    /** Clicked. */
    void c();

    /** Failed. */
    void a(String error);

    /** Closed. */
    void d();
}
