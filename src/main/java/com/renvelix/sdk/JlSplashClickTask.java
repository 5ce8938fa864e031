/*
 * Runs on the UI thread after a JL splash click, emptying the splash container before telling the
 * splash listener about the click.
 */
package com.renvelix.sdk;

class JlSplashClickTask implements Runnable {
    private final JlSplashListener listener;
    JlSplashClickTask(JlSplashListener listener) { this.listener = listener; }
    @Override
    public void run() {
        listener.loader.manager.splashContainer.removeAllViews();
        listener.loader.manager.splashListener.onAdClicked();
    }
}
