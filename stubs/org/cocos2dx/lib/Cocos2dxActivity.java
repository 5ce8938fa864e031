// Plain stand-in for the cocos2d-x engine's activity, which no registry serves: runOnGLThread
// runs the runnable on the main looper, where this stand-in's engine work happens.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x queues this on its GL thread instead.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
