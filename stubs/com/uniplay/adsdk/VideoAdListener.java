// Plain stand-in for the JL (uniplay) ad SDK, which no registry serves: reward video callbacks.
package com.uniplay.adsdk;

public interface VideoAdListener {
    /** Ready to play. */
    void a();

    /** Playing started. */
    void b();

    /** Progress. */
    void a(int i, int i1);

    /** Failed. */
    void a(String error);

    /** Played to the end. */
    void c();

    /** Closed. */
    void d();
}
