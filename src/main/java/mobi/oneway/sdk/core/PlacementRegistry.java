/*
 * Tracks, for each ad type, the registered placement id, the listener monitor and a one-time init
 * flag, plus the reported state of each placement id, in static maps shared across threads.
 * initAdType checks configuration, claims the type's flag, stores the monitor and starts an async
 * init task. The setters fill in placement ids and states, and the lookups join the maps, going
 * from ad type to placement id to state, or back from a placement id to its type and monitor.
 */
package mobi.oneway.sdk.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.oneway.sdk.OnewayPlacementState;
import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.base.AdMonitor;
import mobi.oneway.sdk.common.constants.AdType;
import mobi.oneway.sdk.common.files.Logger;
import mobi.oneway.sdk.init.AdTypeInitTask;
import mobi.oneway.sdk.init.InitState;
import mobi.oneway.sdk.init.OnewaySdkImpl;

public class PlacementRegistry {
    /**
     * Filled once in the static block with one flag for each of four ad types; later code only
     * flips the AtomicBooleans it holds.
     */
    private static final Map initFlags = new HashMap();
    private static final Map monitors = new ConcurrentHashMap();
    private static final Map placementIds = new ConcurrentHashMap();
    private static final Map placementStates = new ConcurrentHashMap();

    static {
        initFlags.put(AdType.rewarded, new AtomicBoolean(false));
        initFlags.put(AdType.interstitial, new AtomicBoolean(false));
        initFlags.put(AdType.splash, new AtomicBoolean(false));
        initFlags.put(AdType.interstitialimage, new AtomicBoolean(false));
    }

    public static void setPlacementId(Integer adType, String placementId) {
        // fromValue maps the numeric type to the AdType used as the key.
        placementIds.put(AdType.fromValue(adType), placementId);
    }

    public static void setPlacementState(String placementId, String state) {
        // Enum valueOf throws IllegalArgumentException for a state name that matches no constant.
        placementStates.put(placementId, OnewayPlacementState.valueOf(state));
    }

    public static void initAdType(AdType adType, AdMonitor adMonitor) {
        if (!OnewaySdkImpl.checkConfigured()) {
            if (adMonitor != null) {
                adMonitor.onSdkError(OnewaySdkError.NOT_CONFIGURED, "The OnewaySdk has not been configured.");
            }
        } else if (!((AtomicBoolean) initFlags.get(adType)).compareAndSet(false, true)) {
            Logger.logErrorMessage("The init method only can be invoke one time.");
            if (adMonitor != null) {
                adMonitor.onSdkError(OnewaySdkError.INITIALIZE_FAILED, "The init method only can be invoke one time.");
            }
        } else {
            Logger.logDebug("Init adType: " + adType);
            setMonitor(adType, adMonitor);
            InitState.runAsync(new AdTypeInitTask(adType));
        }
    }

    public static boolean isPlacementReady(String placementId) {
        return OnewayPlacementState.READY == getPlacementState(placementId);
    }

    public static boolean isAdTypeReady(AdType adType) {
        String placementId = getPlacementId(adType);
        return isPlacementReady(placementId);
    }

    public static OnewayPlacementState getPlacementState(String placementId) {
        return (OnewayPlacementState) placementStates.get(placementId);
    }

    public static OnewayPlacementState getAdTypeState(AdType adType) {
        String placementId = getPlacementId(adType);
        OnewayPlacementState placementState = getPlacementState(placementId);
        // An ad type with no placement id looks up the empty string, finds no state and reports
        // NOT_AVAILABLE.
        return placementState != null ? placementState : OnewayPlacementState.NOT_AVAILABLE;
    }

    public static void setMonitor(AdType adType, AdMonitor adMonitor) {
        // ConcurrentHashMap takes no null, so a null monitor leaves the type without one.
        if (adMonitor == null) {
            monitors.remove(adType);
        } else {
            monitors.put(adType, adMonitor);
        }
    }

    public static AdMonitor getMonitorByPlacement(String placementId) {
        AdType adType = getAdTypeByPlacement(placementId);
        // A placement id that matches no type looks up the monitor under AdType.unknown.
        return getMonitor(adType);
    }

    public static AdMonitor getMonitor(AdType adType) {
        return (AdMonitor) monitors.get(adType);
    }

    public static String getPlacementId(AdType adType) {
        String placementId = (String) placementIds.get(adType);
        // Returning an empty string rather than null keeps later ConcurrentHashMap lookups from
        // receiving a null key, which that map rejects with NullPointerException.
        return placementId == null ? "" : placementId;
    }

    public static AdType getAdTypeByPlacement(String placementId) {
        AdType adType;
        if (!TextUtils.isEmpty(placementId)) {
            Iterator entries = placementIds.entrySet().iterator();
            // Linear search over the values. If two types share one id, whichever the map's
            // iteration reaches first wins, and no match gives AdType.unknown.
            while (true) {
                if (!entries.hasNext()) {
                    adType = AdType.unknown;
                    break;
                }
                Map.Entry entry = (Map.Entry) entries.next();
                if (placementId.equals(entry.getValue())) {
                    adType = (AdType) entry.getKey();
                    break;
                }
            }
        } else {
            adType = AdType.unknown;
        }
        return adType;
    }
}
