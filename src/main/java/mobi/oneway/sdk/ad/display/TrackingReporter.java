/*
 * Sends tracking traffic over HTTP. trackEvent posts one event carrying the session id and a fixed
 * set of network, device and app fields. reportUrls fires a plain request at every URL in a JSON
 * array. Both build a new UrlDownloader for each request and call execute without reading any
 * result here.
 */
package mobi.oneway.sdk.ad.display;

import mobi.oneway.sdk.common.constants.AdType;
import mobi.oneway.sdk.common.constants.TrackingEvent;
import mobi.oneway.sdk.common.http.UrlDownloader;
import mobi.oneway.sdk.common.files.AppInfo;
import mobi.oneway.sdk.common.files.DeviceInfo;
import mobi.oneway.sdk.common.files.NetworkUtils;
import mobi.oneway.sdk.port.MobileInfo;

import org.json.JSONArray;

public class TrackingReporter {
    public static void trackEvent(TrackingEvent eventName, String sessionId) {
        // adType is always sent as splash, whatever event is tracked, and getImei supplies both
        // the deviceId and the imei fields.
        new UrlDownloader("https://ssp.adtracker.example/track")
                .setMethod("POST")
                .addParam("eventName", eventName)
                .addParam("sessionId", sessionId)
                .addParam("wifi", NetworkUtils.isWifi())
                .addParam("platform", 1)
                .addParam("osVersion", MobileInfo.getOsVersion())
                .addParam("deviceMake", MobileInfo.getManufacturer())
                .addParam("deviceModel", MobileInfo.getModel())
                .addParam("sdkVersion", "2.2.1")
                .addParam("adType", AdType.splash)
                .addParam("deviceId", DeviceInfo.getImei())
                .addParam("wifiSSID", DeviceInfo.getSsid())
                .addParam("wifiBSSID", DeviceInfo.getBssid())
                .addParam("networkType", DeviceInfo.getNetworkType())
                .addParam("simOperator", DeviceInfo.getSimOperator())
                .addParam("mac", DeviceInfo.getMacAddress())
                .addParam("imei", DeviceInfo.getImei())
                .addParam("imsi", DeviceInfo.getImsi())
                .addParam("androidId", DeviceInfo.getAndroidId())
                .addParam("bundleId", AppInfo.getBundleId())
                .addParam("bundleVersion", AppInfo.getVersionName())
                .execute(null);
    }

    public static void reportUrls(JSONArray urlsArray) {
        int count = urlsArray.length();
        // An empty array sends nothing; optString yields an empty string for an index with no
        // value and the string form of a non-string entry, and that is passed to UrlDownloader
        // unchanged.
        for (int i = 0; i < count; i++) {
            String url = urlsArray.optString(i);
            new UrlDownloader(url).execute(null);
        }
    }
}
