// Plain stand-in for the JL (uniplay) ad SDK, which no registry serves: a splash that, for a
// non-empty position id, puts a plain coloured View into the given container, then shows and
// dismisses.
package com.uniplay.adsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class SplashAdView {
    public SplashAdView(Activity activity, ViewGroup container, String posId, SplashAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.a("1001 no splash ad for an empty position id");
                return;
            }
            View ad = new View(activity);
            ad.setBackgroundColor(Color.DKGRAY);
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.a();
            listener.c();
        });
    }
}
