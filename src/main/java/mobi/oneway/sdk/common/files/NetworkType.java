/*
 * Connectivity states reported by NetworkUtils; none means no connected active network.
 */
package mobi.oneway.sdk.common.files;

public enum NetworkType {

    none,

    wifi,

    mobile,
}
