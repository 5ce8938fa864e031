package mobi.oneway.sdk.common.files;

/**
 * Selects the WifiInfo field getWifiInfo returns. SSID comes back with its surrounding quotes
 * removed.
 */
enum WifiProperty {
    // WLan state
    MAC,
    SSID,
    BSSID,
}
