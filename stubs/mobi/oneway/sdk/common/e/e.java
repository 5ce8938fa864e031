package mobi.oneway.sdk.common.e;

import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;

import org.json.JSONArray;

import mobi.oneway.sdk.common.bridge.ResultCode;
import mobi.oneway.sdk.webapp.WebAppHost;

/**
 * Plain stand-in for the JavaScript bridge between OneWay's h5 web app and the SDK (OneWay's ad
 * service boundary). The web app calls the SDK's static methods through handleInvocation and
 * answers the SDK's requests through handleCallback.
 */
public class e {

    /**
     * Runs the calls in data, a JSON array of [class name, method name, [arguments]]; the public
     * static method of that name and argument count is invoked.
     */
    @JavascriptInterface
    public void handleInvocation(String data) {
        try {
            JSONArray calls = new JSONArray(data);
            for (int i = 0; i < calls.length(); i++) {
                JSONArray call = calls.getJSONArray(i);
                JSONArray jsonArgs = call.getJSONArray(2);
                Object[] args = new Object[jsonArgs.length()];
                for (int j = 0; j < args.length; j++) {
                    args[j] = jsonArgs.get(j);
                }
                for (Method method : Class.forName(call.getString(0)).getMethods()) {
                    if (method.getName().equals(call.getString(1)) && method.getParameterTypes().length == args.length) {
                        method.invoke(null, args);
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            throw new IllegalArgumentException("Bad invocation: " + data, ex);
        }
    }

    /**
     * Answers the request callbackId with status (a ResultCode name); data is the answer's detail.
     */
    @JavascriptInterface
    public void handleCallback(String callbackId, String status, String data) {
        Method callback = WebAppHost.getInstance().takeCallback(callbackId);
        if (callback == null) {
            return;
        }
        try {
            callback.invoke(null, ResultCode.valueOf(status));
        } catch (Exception ex) {
            throw new IllegalStateException("Callback " + callbackId + " failed: " + data, ex);
        }
    }
}
