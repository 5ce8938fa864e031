/*
 * Builds low-priority notification builders. On Android O and later, it registers a low-importance
 * channel derived from the channel name and attaches it when the support library's builder offers
 * setChannelId. If no channel can be attached and the app targets O or later, it returns null
 * instead of a builder. Channel support is probed once by reflection and cached in a static field.
 */
package mobi.oneway.sdk.common.files;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class NotificationUtils extends SdkBase {

    /**
     * Null until the first reflection probe, then holds its result for later calls.
     */
    private static Boolean channelSupported = null;

    @Nullable
    public static NotificationCompat.Builder createBuilder(Context context, String channelName) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = createChannel(channelName);
            if (!TextUtils.isEmpty(channelId) && isChannelSupported()) {
                builder = builder.setChannelId(channelId);
            } else {
                // On O and later, a notification without a channel is not shown for apps targeting
                // O, so callers get null instead.
                if (AppInfo.getTargetSdkVersion(getContext()) >= Build.VERSION_CODES.O) {
                    return null;
                }
            }
        }
        return builder;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static String createChannel(String channelName) {
        int importance = NotificationManager.IMPORTANCE_LOW;
        // The id depends only on the name's hash code, so the same name always yields the same
        // channel id.
        String channelId = "owc_" + channelName.hashCode();
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return null;
        }
        manager.createNotificationChannel(notificationChannel);
        return channelId;
    }

    private static boolean isChannelSupported() {
        if (channelSupported != null) return channelSupported;
        try {
            Method method = NotificationCompat.Builder.class.getDeclaredMethod("setChannelId", String.class);
            channelSupported = method != null;
        } catch (Throwable e) {
            Logger.logWarn("NoSuchMethod: NotificationCompat.Build.setChannelId(), please update your appcompat-v7 library.");
            channelSupported = false;
        }
        return channelSupported;
    }
}
