// Plain stand-in for the JL (uniplay) ad SDK, which no registry serves: a banner View the caller
// adds to its container; it loads by itself and, for a non-empty position id, shows a plain
// coloured View.
package com.uniplay.adsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdBannerListener listener;

    public AdView(Activity activity, int type, String posId) {
        super(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.a("1001 no banner ad for an empty position id");
                return;
            }
            View ad = new View(activity);
            ad.setBackgroundColor(Color.DKGRAY);
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.a(ad);
        });
    }

    public void setAdListener(AdBannerListener listener) {
        this.listener = listener;
    }
}
