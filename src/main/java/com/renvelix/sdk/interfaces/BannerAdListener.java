package com.renvelix.sdk.interfaces;

/**
 * Banner callbacks of ADManager.showBannerAD.
 */
public interface BannerAdListener {
    /**
     * A loaded banner is reported here; onNoAD covers the case where none is shown.
     */
    void onBannerAdLoad();

    void onNoAD(String msg);
}
