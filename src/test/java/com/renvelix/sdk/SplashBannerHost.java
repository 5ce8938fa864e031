package com.renvelix.sdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.renvelix.sdk.interfaces.BannerAdListener;
import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.interfaces.SplashAdListener;
import com.renvelix.sdk.model.AdConstants;

import org.cocos2dx.javascript.AdsHelper;
import org.cocos2dx.javascript.TestHost;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import adserver.ConfigServer;

/** The host's part for SplashAdTest and BannerAdTest: config-server data, the manager, a listener that records. */
class SplashBannerHost {
    /**
     * Holds every server started, including the one serve adds per show, so stop can close them
     * all.
     */
    static final List<ConfigServer> SERVERS = new ArrayList<>();

    /** A source entry as the config server serves it: sdk a, ad type t, app id b, position id c, priority pr. */
    static String src(int a, int t, String b, String c, int pr) {
        // Keys and strings are unquoted or single-quoted, which org.json's parser accepts. sp, st
        // and tms are the same for every source.
        return "{a:" + a + ",p:1,b:'" + b + "',c:'" + c + "',pr:" + pr + ",sp:1,st:0,tms:20,t:" + t + "}";
    }

    /** Starts a config server with these splash and banner sources and points the SDK at it. */
    static ConfigServer serve(String splash, String banner) throws Exception {
        // App 10000127 is the product id init passes. Banner sources are type 1 and splash sources
        // type 2.
        JSONObject data = new JSONObject("{apps:{'10000127':{times:100,codeid:[{cid:'c-banner',type:1,tms:[20]},"
                + "{cid:'c-splash',type:2,tms:[20]}]}},codes:{'c-splash':[" + splash + "],'c-banner':[" + banner + "]}}");
        // The "files" section is copied from example/data.json, which is resolved against the
        // working directory.
        data.put("files", new JSONObject(new String(Files.readAllBytes(Paths.get("example/data.json")),
                StandardCharsets.UTF_8)).get("files"));
        // ConfigServer reads its data from a file path, hence the temp file.
        File file = File.createTempFile("splash-banner", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        ConfigServer server = new ConfigServer(file.getPath());
        SERVERS.add(server);
        TestHost.pointAt(server.base());
        return server;
    }

    /** Fresh statics, the device, and a config server with these sources. */
    static ConfigServer start(String splash, String banner) throws Exception {
        TestHost.resetStatics(AdConstants.class, ADManager.class, AdsHelper.class);
        TestHost.device();
        return serve(splash, banner);
    }

    /** The manager, initialised from the server as AdsHelper.initAds does. */
    static ADManager init(Activity activity) throws Exception {
        // A one-slot array, so the anonymous listener can set it.
        final boolean[] done = new boolean[1];
        ADManager manager = ADManager.getInstance(activity);
        manager.init("10000127", "10002", new InitListener() {
            public void initSuccess() {
                done[0] = true;
            }

            // A failed init leaves done false, and the wait gives up after 20 s.
            public void initFail(String msg) {
            }
        });
        TestHost.idleUntil(() -> done[0], 20000);
        return manager;
    }

    /** Drops the pending load-window tasks, so only those a test starts itself act. */
    static void freshTimer(ADManager manager) throws Exception {
        Field field = ADManager.class.getDeclaredField("timer");
        field.setAccessible(true);
        ((Timer) field.get(manager)).cancel();
        field.set(manager, new Timer());
    }

    static void stop(ADManager manager) throws Exception {
        // The manager is null when a test failed before creating it.
        if (manager != null) {
            freshTimer(manager);
        }
        for (ConfigServer server : SERVERS) {
            server.stop();
        }
        SERVERS.clear();
    }

    /** Records each callback; "show" also tells how many views the container held then. */
    static class Recorder implements SplashAdListener, BannerAdListener {
        final List<String> events = new ArrayList<>();
        final FrameLayout container;

        Recorder(FrameLayout container) {
            this.container = container;
        }

        public void onError(int code, String message) {
            events.add("error");
        }

        public void onAdSkip() {
            events.add("skip");
        }

        public void onAdShow() {
            events.add("show " + container.getChildCount());
        }

        public void onAdClicked() {
            events.add("click");
        }

        public void onADDismissed() {
            events.add("dismiss");
        }

        public void onBannerAdLoad() {
            // Names the class of the container's first view; the container must not be empty at
            // load.
            events.add("load " + container.getChildAt(0).getClass().getSimpleName());
        }

        public void onNoAD(String msg) {
            events.add("noad");
        }
    }
}
