/*
 * Builds a test screen in code: a FrameLayout holding a vertical column of four ad buttons with a
 * banner slot below them, under a full-screen splash layer. onCreate lays out every view before it
 * calls initAds, so the containers exist by the time the init callback uses them. initAds reads
 * two int meta-data values, turns them into strings and passes them to ADManager.init. On success
 * it hides the button column and shows the splash in the layer above it. Each button hands
 * ADManager a new adapter bound to this activity.
 */
package com.renvelix.sdk;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvelix.sdk.interfaces.InitListener;

/**
 * SDK测试页面：初始化后展示开屏，每个按钮测试一种广告
 */
public class testActivity extends Activity {
    private LinearLayout contentLayout;     // 按钮布局，开屏展示时隐藏
    private FrameLayout splashContainer;    // 开屏广告布局，在按钮布局之上
    private FrameLayout bannerContainer;    // banner广告布局

    /**
     * Static accessor so other classes can reach the button column, which initSuccess hides while
     * the splash shows.
     */
    static LinearLayout getContentLayout(testActivity activity) {
        return activity.contentLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        bannerContainer = new FrameLayout(this);
        splashContainer = new FrameLayout(this);

        addButton("Banner", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADManager.getInstance(testActivity.this).showBannerAD(testActivity.this, bannerContainer,
                        new BannerAdAdapter(testActivity.this));
            }
        });
        addButton("插屏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADManager.getInstance(testActivity.this).showInterstitialAD(testActivity.this);
            }
        });
        addButton("全屏视频", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADManager.getInstance(testActivity.this).showVideoAD(testActivity.this,
                        new VideoAdAdapter(testActivity.this));
            }
        });
        addButton("激励视频", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADManager.getInstance(testActivity.this).showRewardVideoAD(testActivity.this,
                        new RewardAdAdapter(testActivity.this));
            }
        });
        // Added after the four buttons, so the banner slot sits below them in the column.
        contentLayout.addView(bannerContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(contentLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the column, so the splash layer is drawn over the whole of it.
        root.addView(splashContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // Runs after setContentView, because initSuccess works on contentLayout and
        // splashContainer.
        initAds();
    }

    private void addButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        contentLayout.addView(button);
    }

    /**
     * 用manifest的PRODUCT/CHANNEL初始化，成功后隐藏按钮布局并展示开屏
     */
    private void initAds() {
        ApplicationInfo info;
        try {
            // If the package cannot be found, the method returns before init and no ads are set
            // up.
            info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Bundle.getInt gives 0 for a missing key, so an absent CHANNEL becomes "0". CHANNEL goes
        // in as projectId and PRODUCT as productId, but init takes productId first.
        String projectId = info.metaData.getInt("CHANNEL") + "";
        String productId = info.metaData.getInt("PRODUCT") + "";
        ADManager.getInstance(this).init(productId, projectId, new InitListener() {
            @Override
            public void initSuccess() {
                Logger.e("init succ");
                // runOnUiThread keeps the view changes on the UI thread, whichever thread reports
                // success.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        contentLayout.setVisibility(View.GONE);
                        ADManager.getInstance(testActivity.this).showSplashAD(testActivity.this,
                                splashContainer, new SplashAdAdapter(testActivity.this), 0);
                    }
                });
            }

            @Override
            public void initFail(String msg) {
                Logger.e("init fail" + msg);
            }
        });
    }
}
