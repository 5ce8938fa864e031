// Plain stand-in for the JL (uniplay) ad SDK, which no registry serves: banner callbacks.
package com.uniplay.adsdk;

public interface AdBannerListener {
    /** The banner is showing the given view. */
    void a(Object view);

    /** The banner was clicked. */
    void a();

    /** The banner request failed. */
    void a(String error);
}
