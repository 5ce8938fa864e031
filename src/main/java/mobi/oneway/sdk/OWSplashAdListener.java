/*
 * Splash callbacks that OWSplashAd's monitor forwards: show, error, finish and click.
 */
package mobi.oneway.sdk;

public interface OWSplashAdListener {
    void onAdShow();

    void onAdError(OnewaySdkError error, String message);

    void onAdFinish();

    void onAdClick();
}
