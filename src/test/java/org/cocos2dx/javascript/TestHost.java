package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.renvelix.sdk.model.AdConstants;

import mobi.oneway.sdk.core.SdkConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The host's part, shared by the start and the tests: the device, the server's address, idling. */
public class TestHost {
    /**
     * Holds the value of each field as first seen, for the whole process. Objects are kept by
     * reference, so changes made inside them are not undone.
     */
    private static final Map<Field, Object> INITIAL = new HashMap<>();

    /** Storage mounted, the user's permissions granted, no Google ad-id service. */
    public static void device() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Binding to this action fails, so the ad-id lookup fails as on a device without Google
        // Play services.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /** Points the SDK's config URLs (both hosts) and OneWay's config URL at base. */
    public static void pointAt(String base) {
        // Primary and backup both point at base, so a fallback after a failed request reaches the
        // same server.
        AdConstants.INIT_SIMPLE_URL = AdConstants.BACKUP_INIT_SIMPLE_URL = base + "/init/getSimple";
        AdConstants.ADC_SIMPLE_URL = AdConstants.BACKUP_ADC_SIMPLE_URL = base + "/adc/getSimple";
        AdConstants.ERROR_REPORT_URL = AdConstants.BACKUP_ERROR_REPORT_URL = base + "/report/errorReport";
        SdkConfig.configUrl = base + "/oneway/config";
    }

    /** Idles the main looper for about that many milliseconds of real time, the clock moving along. */
    public static void idle(long millis, Runnable eachStep) throws InterruptedException {
        // do-while runs one step even for 0 ms. Each step moves the looper clock 10 ms and sleeps
        // 10 ms of real time, so the clock never outruns real time. idle(100) takes at most 10
        // steps.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            eachStep.run();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Idles the main looper until the condition holds; fails after the deadline. */
    public static void idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before each idle, and the deadline is in real time.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached within " + millis + " ms");
            }
            idle(10, () -> { });
        }
    }

    /** Sets the non-final statics of these classes back to the values they had at the first call. */
    public static void resetStatics(Class<?>... classes) throws IllegalAccessException {
        for (Class<?> type : classes) {
            for (Field field : type.getDeclaredFields()) {
                // The first call for a class records the values. Later calls restore them, so call
                // it before a test changes them.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    if (INITIAL.containsKey(field)) {
                        field.set(null, INITIAL.get(field));
                    } else {
                        INITIAL.put(field, field.get(null));
                    }
                }
            }
        }
    }
}
