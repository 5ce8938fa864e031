/*
 * Builds one HTTP request with setMethod and addParam, then sends it either on the caller's thread
 * with getResponseText or on a new thread with execute. The params build up in one encoded string,
 * and getResponseText decides when it sends whether that string goes in the URL or the body. The
 * connection and streams exist only inside a single getResponseText call, so the same object can
 * be sent again with the same params.
 */
package mobi.oneway.sdk.common.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import mobi.oneway.sdk.common.files.IoUtils;
import mobi.oneway.sdk.common.files.Logger;
import mobi.oneway.sdk.common.files.StreamUtils;

/**
 * Plain HTTP request: params go in the query of a GET or form-encoded in the body of a POST.
 */
public class UrlDownloader {
    private final String url;
    /**
     * Defaults to GET; any method name other than POST is passed to HttpURLConnection as given.
     */
    private String method = "GET";
    private final StringBuilder params = new StringBuilder();

    public UrlDownloader(String url) {
        this.url = url;
    }

    public UrlDownloader setMethod(String method) {
        this.method = method;
        return this;
    }

    /**
     * Each pair is URL-encoded as UTF-8 and joined with &: addParam("a", 1) then addParam("b c",
     * null) gives "a=1&b+c=null".
     */
    public UrlDownloader addParam(String name, Object value) {
        try {
            if (params.length() > 0) {
                params.append('&');
            }
            params.append(URLEncoder.encode(name, "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        } catch (IOException e) {
            Logger.logError("Exception on add param " + name, e);
        }
        return this;
    }

    /**
     * Returns the response body as UTF-8 text; a status other than 2xx throws.
     */
    public String getResponseText() throws IOException {
        // POST is matched whatever its case; with any other method the params go in the query
        // string.
        boolean post = "POST".equalsIgnoreCase(method);
        String target = url;
        if (!post && params.length() > 0) {
            target += (url.contains("?") ? "&" : "?") + params;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        InputStream in = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Ten-second connect and read limits; a server slower than that ends in a timeout
            // IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // POST is sent in upper case, whatever case setMethod was given.
            connection.setRequestMethod(post ? "POST" : method);
            if (post) {
                // Output must be enabled before getOutputStream, and the body is written and
                // closed before getResponseCode makes the request complete.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream body = connection.getOutputStream();
                body.write(params.toString().getBytes("UTF-8"));
                body.close();
            }
            // A status outside 200–299 throws before the body is read: for example, 404 gives
            // "HTTP 404 from " followed by the target URL.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + target);
            }
            in = connection.getInputStream();
            StreamUtils.copy(in, out);
            // The whole body is decoded as UTF-8, whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on failure. IoUtils.close skips a stream that is still null and
            // logs a failing close instead of throwing.
            IoUtils.close(in, out);
            connection.disconnect();
        }
    }

    /**
     * Runs the request on its own thread; a null callback drops the result.
     */
    public void execute(final Callback callback) {
        // Each call starts its own thread, and the callback runs on that background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = null;
                Throwable error = null;
                try {
                    text = getResponseText();
                } catch (Throwable throwable) {
                    error = throwable;
                    Logger.logError("Request fail: " + url, throwable);
                }
                if (callback != null) {
                    // On success the response is non-null and the error is null; on failure the
                    // response is null and the error is set.
                    callback.onFinish(text, error);
                }
            }
        }).start();
    }

    public interface Callback {
        void onFinish(String response, Throwable error);
    }
}
