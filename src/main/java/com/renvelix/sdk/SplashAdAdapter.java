/*
 * Splash callbacks for testActivity. A click or a dismissal makes the activity's content layout
 * visible again, an error shows a short toast, and show and skip do nothing.
 */
package com.renvelix.sdk;

import android.view.View;
import android.widget.Toast;

import com.renvelix.sdk.interfaces.SplashAdListener;

class SplashAdAdapter implements SplashAdListener {
    final testActivity activity;

    SplashAdAdapter(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClicked() {
        testActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onADDismissed() {
        testActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdSkip() {

    }

    @Override
    public void onError(int code, String message) {
        // The error code and message are not shown; every error gives the same toast.
        Toast.makeText(activity, "广告加载失败", Toast.LENGTH_SHORT).show();
    }
}
