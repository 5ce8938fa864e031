/*
 * Shows a short toast of the stored message on ADManager.activity; Toast needs the UI thread, so
 * run this task there.
 */
package com.renvelix.sdk;

import android.widget.Toast;

class ToastTask implements Runnable {
    private final ADManager manager;
    private final String message;
    ToastTask(ADManager mgr, String msg) { this.manager = mgr; this.message = msg; }
    @Override
    public void run() {
        Toast.makeText(ADManager.activity, message, Toast.LENGTH_SHORT).show();
    }
}
