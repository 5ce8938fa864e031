/*
 * Starts activities from a Context with failures caught and logged, and builds view intents for
 * URLs, URI schemes and APK installation. Each launch goes through startActivitySafely, which
 * prefers an Activity found for the context and otherwise adds the new-task flag. APK installs
 * pass the system a FileProvider content URI on Android N and later, and a plain file URI before
 * that.
 */
package mobi.oneway.sdk.common.files;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

import mobi.oneway.sdk.common.CommonBootstrap;

public class IntentUtils {

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            Activity activity = ActivityUtils.getActivity(context);
            if (activity != null) {
                activity.startActivity(intent);
            } else {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } catch (Throwable throwable) {
            Logger.logError("Exception to start activity.", throwable);
            return false;
        }

    }

    public static boolean openUrl(Context context, String url) {
        return startViewIntent(context, Intent.ACTION_VIEW, Intent.CATEGORY_BROWSABLE, Uri.parse(url));
    }

    public static boolean startViewIntent(Context context, String action, String category, Uri data) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.addCategory(category);
        intent.setData(data);
        return startActivitySafely(context, intent);
    }

    public static boolean openScheme(String scheme) {
        Logger.logDebug("Open scheme: " + scheme);
        try {
            Uri uri = Uri.parse(scheme);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Context context = CommonBootstrap.getContext();
            // The result of startActivitySafely is not used here, so true means that the URI was
            // parsed and the intent was built.
            startActivitySafely(context, intent);
            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    public static boolean installApk(Context context, String absPath) {
        Logger.logDebug("Install apk: " + absPath);
        try {
            if (absPath.startsWith("file://")) {
                absPath = absPath.substring(7);
            }
            makeExecutable(absPath);
            File file = new File(absPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setFlags replaces any existing flags, so NEW_TASK is set first and the read grant is
            // added on top of it later.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match a FileProvider declared in the manifest under the
                // package name plus .provider; otherwise getUriForFile throws and the method
                // returns false.
                String auth = AppInfo.getPackageName() + ".provider";
                Uri contentUri = FileProvider.getUriForFile(context, auth, file);

                Logger.logDebug("install apk: " + contentUri);
                //授予目录临时共享权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                Uri uri = Uri.fromFile(file);
                Logger.logDebug("install apk: " + absPath);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            return startActivitySafely(context, intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    public static boolean makeExecutable(String filePath) {
        String command = "chmod 755 " + filePath;
        try {
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
