/*
 * Whether a placement has an ad ready to show or none available.
 */
package mobi.oneway.sdk;

public enum OnewayPlacementState {
    READY,
    NOT_AVAILABLE
}
