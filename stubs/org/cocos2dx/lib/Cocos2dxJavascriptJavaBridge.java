// Plain stand-in for the cocos2d-x engine's script bridge, which no registry serves: the engine
// would run the script; this logs it and keeps it in EVALUATED so a run or test sees what the
// script side was told.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> EVALUATED = Collections.synchronizedList(new ArrayList<>());

    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString " + script);
        EVALUATED.add(script);
    }
}
