/*
 * How an ad ended, passed to onAdClose and onAdFinish; COMPLETED is its only value.
 */
package mobi.oneway.sdk;

public enum OnewayAdCloseType {
    COMPLETED
}
