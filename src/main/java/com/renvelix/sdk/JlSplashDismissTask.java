/*
 * UI-thread step for a JL splash dismissal: clears the container's views, then forwards
 * onADDismissed to the manager's splash listener.
 */
package com.renvelix.sdk;

class JlSplashDismissTask implements Runnable {
    private final JlSplashListener listener;
    JlSplashDismissTask(JlSplashListener listener) { this.listener = listener; }
    @Override
    public void run() {
        listener.loader.manager.splashContainer.removeAllViews();
        listener.loader.manager.splashListener.onADDismissed();
    }
}
