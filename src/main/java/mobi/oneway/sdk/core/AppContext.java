/*
 * Keeps the values set at startup in static fields: the current activity, held weakly, and the
 * application context and app key, held strongly. It also answers whether the running app is
 * debuggable. isDebuggable reads the application's debuggable flag and, only if that lookup throws
 * NameNotFoundException, falls back to searching the package signatures for the Android debug
 * certificate.
 */
package mobi.oneway.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

import mobi.oneway.sdk.common.files.Logger;

public class AppContext {
    private static WeakReference activityRef;
    private static Context appContext;
    private static String appKey;
    /**
     * Subject name of the certificate the Android build tools use for debug signing; a signing
     * certificate whose subject equals it marks a debug build.
     */
    private static final X500Principal debugCertPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");

    public static Activity getActivity() {
        // Null before setActivity is called or after the activity has been collected.
        return activityRef == null?null:(Activity)activityRef.get();
    }

    public static void setActivity(Activity activity) {
        activityRef = new WeakReference(activity);
    }

    public static void setAppContext(Context appContext) {
        AppContext.appContext = appContext;
    }

    public static void setAppKey(String appKey) {
        AppContext.appKey = appKey;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static boolean isDebuggable() {
        // Stays false when no application context has been set, so a call made before
        // setAppContext always reports a non-debuggable app.
        boolean isApkInDebug = false;
        Context context = getAppContext();
        if(context != null) {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();

            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                // The &= writes the masked value back
                // into the flags of the returned ApplicationInfo.
                isApkInDebug = (applicationInfo.flags &= ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (NameNotFoundException e) {
                Logger.logError("get package name fail", e);

                // Fall back to checking whether the APK is signed with the Android debug certificate
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    Signature[] signatures = packageInfo.signatures;
                    int count = signatures.length;

                    // Stops at the first debug certificate; if none matches, the last comparison
                    // leaves the result false.
                    for(int i = 0; i < count; ++i) {
                        Signature signature = signatures[i];
                        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                        ByteArrayInputStream inputStream = new ByteArrayInputStream(signature.toByteArray());
                        X509Certificate certificate = (X509Certificate)certificateFactory.generateCertificate(inputStream);
                        isApkInDebug = certificate.getSubjectX500Principal().equals(debugCertPrincipal);
                        if(isApkInDebug) {
                            break;
                        }
                    }
                } catch (NameNotFoundException e1) {
                    // Either failure leaves the result false, because it was still false after the
                    // failed flag lookup and a match would already have ended the loop.
                    e1.printStackTrace();
                } catch (CertificateException e1) {
                    e1.printStackTrace();
                }
            }
        }

        return isApkInDebug;
    }
}
