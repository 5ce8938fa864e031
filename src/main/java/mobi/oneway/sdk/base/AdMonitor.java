package mobi.oneway.sdk.base;

import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdkError;

/**
 * Callbacks of one ad type, registered per type in PlacementRegistry.
 */
public interface AdMonitor {
    /**
     * A splash monitor ignores ready and close, so only the other callbacks have an effect there.
     */
    void onAdReady();

    void onAdShow(String placementId);

    void onAdClick(String placementId);

    void onAdClose(String placementId, OnewayAdCloseType closeType);

    void onAdFinish(String placementId, OnewayAdCloseType closeType);

    void onSdkError(OnewaySdkError error, String message);
}
