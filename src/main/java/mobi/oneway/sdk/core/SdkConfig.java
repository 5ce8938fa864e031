package mobi.oneway.sdk.core;

import org.json.JSONObject;

import mobi.oneway.sdk.common.http.UrlDownloader;

/**
 * The web app's config: where to download it and the hash the download must have.
 */
public class SdkConfig {
    /**
     * Where load() fetches the config; a run or a test points it at its own server.
     */
    public static String configUrl = "https://cdn.advendor.example/webview/2.2.1/release/config.json";

    private String webViewUrl;
    private String webViewHash;

    /**
     * Reads {"url": web app URL, "hash": SHA-256 hex of the web app}; a missing hash skips the check.
     */
    public void load() throws Exception {
        // Blocks for the whole request, so it must run off the main thread. A non-2xx status or
        // bad JSON throws, and a missing "url" throws too.
        JSONObject json = new JSONObject(new UrlDownloader(configUrl).getResponseText());
        webViewUrl = json.getString("url");
        // optString with a null default gives null, not "", when the key is absent.
        webViewHash = json.optString("hash", null);
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public String getWebViewHash() {
        return webViewHash;
    }
}
