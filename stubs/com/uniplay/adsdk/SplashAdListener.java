// Plain stand-in for the JL (uniplay) ad SDK, which no registry serves: splash callbacks.
package com.uniplay.adsdk;

public interface SplashAdListener {
    /** Shown. */
    void a();

    /** Clicked. */
    void b();

    /** Failed. */
    void a(String error);

    /** Dismissed. */
    void c();
}
