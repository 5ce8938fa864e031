/*
 * Resolves the SDK cache directory lazily, at most once, and builds the web app file path under
 * it; the directory and a timeout value live in static fields.
 */
package mobi.oneway.sdk.core;

import android.content.Context;

import java.io.File;

import mobi.oneway.sdk.common.files.FileUtils;

public class CacheDirectory {
    public static String cacheKey = null;
    private static volatile File cacheDir;
    private static int timeout = 5000;

    public static File getCacheDir() {
        return resolveCacheDir(AppContext.getAppContext());
    }

    public static File resolveCacheDir(Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // directory is set. With no context and no directory yet the method returns null, and a
        // null from getPreferredDir leaves the next call to try again.
        if (cacheDir == null && context != null) {
            synchronized ("OnewaySdkCache") {
                if (cacheDir == null) {
                    cacheDir = FileUtils.getPreferredDir(context, "OnewaySdkCache", true);
                }
            }

            return cacheDir;
        } else {
            return cacheDir;
        }
    }

    public static void setTimeout(int timeout) {
        CacheDirectory.timeout = timeout;
    }

    public static String getWebAppPath() {
        File file = getCacheDir();
        // Null when no cache directory resolves, for example before the app context is set.
        return file == null ? null : file.getAbsolutePath() + "/OnewaySdkWebApp.html";
    }

    public static int getTimeout() {
        return timeout;
    }
}
