/*
 * Checks at runtime that the SDK can work in the host app. The JavaScript bridge class must expose
 * its two entry methods with the annotation a WebView needs, a cache directory must resolve, and
 * the SDK's content provider must be registered. Each check logs its own outcome, and
 * isEnvironmentValid combines them with a short-circuit AND.
 */
package mobi.oneway.sdk.core;

import android.os.Build;
import android.webkit.JavascriptInterface;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import mobi.oneway.sdk.common.OWProvider;
import mobi.oneway.sdk.common.files.Logger;
import mobi.oneway.sdk.common.files.ProviderChecker;

public class SdkEnvironmentChecker {
    public static boolean isEnvironmentValid() {
        // Order matters here: a failing check skips the later ones and their logging, and
        // checkCacheDir resolves and caches the directory as a side effect.
        return checkJsRuntime() && checkCacheDir() && checkProvider();
    }

    private static boolean hasJavascriptInterface(Method method) {
        // From API 17 a WebView exposes to JavaScript only the methods carrying
        // @JavascriptInterface, so the annotation is required there; earlier releases expose
        // public methods without it, so they pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Annotation[] methodAnnotations = method.getAnnotations();
            if (methodAnnotations != null && methodAnnotations.length > 0) {
                for (Annotation annotation : methodAnnotations) {
                    if (annotation instanceof JavascriptInterface)
                        return true;
                }
            }
            return false;
        }
        return true;
    }

    private static boolean checkJsRuntime() {
        boolean jsRuntimeOk;
        try {
            Class<?> jsBridge = Class.forName("mobi.oneway.sdk.common.e.e");
            Method handleInvocation;
            Method handleCallback;
            // getMethod finds public methods only, so a handler that is not public or has other
            // parameter types fails with NoSuchMethodException.
            handleInvocation = jsBridge.getMethod("handleInvocation", String.class);
            handleCallback = jsBridge.getMethod("handleCallback", String.class, String.class, String.class);
            if (hasJavascriptInterface(handleInvocation) && hasJavascriptInterface(handleCallback)) {
                jsRuntimeOk = true;
                Logger.logDebug("check Oneway Sdk JsRuntime  OK");
            } else {
                jsRuntimeOk = false;
                Logger.logErrorMessage("check Oneway Sdk JsRuntime fail: missing @JavascriptInterface annotations in Oneway Sdk web bridge");
            }
        } catch (ClassNotFoundException e) {
            jsRuntimeOk = false;
            Logger.logError("Check Oneway Sdk JsRuntime fail.", e);
        } catch (NoSuchMethodException e) {
            jsRuntimeOk = false;
            Logger.logError("check Oneway Sdk JsRuntime fail.", e);
        } catch (Exception e) {
            // Any other exception during the reflective lookup also counts as a failed check
            // instead of propagating.
            jsRuntimeOk = false;
            Logger.logError("check Oneway Sdk JsRuntime fail.", e);
        }
        return jsRuntimeOk;
    }

    private static boolean checkCacheDir() {
        boolean isAvailable;
        if (CacheDirectory.getCacheDir() == null) {
            isAvailable = false;
            Logger.logErrorMessage("Check Oneway Sdk cache dir fail: no working cache directory available");
        } else {
            isAvailable = true;
            Logger.logDebug("Check Oneway Sdk cache dir OK");
        }

        return isAvailable;
    }

    private static boolean checkProvider() {
        // A false result fails the whole environment check and logs a manifest error.
        if (!ProviderChecker.isProviderRegistered(OWProvider.class)) {
            Logger.logErrorMessage("Manifest.xml error, OWProvider not found.");
            return false;
        } else {
            return true;
        }

    }
}
