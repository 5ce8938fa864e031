/*
 * Static probes that read device, SIM, Wi-Fi, memory, battery, audio, sensor and build data,
 * returning sentinels such as -1, -2, "" or null where a service or file is unavailable.
 * getTelephonyInfo serves the telephony getters, keyed by TelephonyProperty, and getWifiInfo
 * serves the Wi-Fi getters, keyed by WifiProperty; both turn failures into an empty string. Memory
 * figures are parsed from /proc/meminfo by readMemInfo, and battery data comes from the sticky
 * battery broadcast. The static useRandomId flag is read on every call and switches the IMEI and
 * unique-id getters to fresh random UUIDs.
 */
package mobi.oneway.sdk.common.files;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import mobi.oneway.sdk.common.CommonBootstrap;

/**
 * 设备相关信息
 */
public class DeviceInfo extends SdkBase {

    /**
     * 是否使用随机数作为设备唯一标识（default=false）
     */
    public static boolean useRandomId = false;

    /**
     * Total RAM from /proc/meminfo, in the kB units that file uses, or -1; the (?i) prefix makes
     * the key match case-insensitively, unlike getAvailableMemory, which reports bytes.
     */
    public static long getMemTotal() {
        return readMemInfo("(?i)MemTotal");
    }

    public static long getMemFree() {
        return readMemInfo("(?i)MemFree");
    }

    /**
     * 获取可用内存，单位字节
     *
     * @return 返回对应数值， -1表示执行失败
     */
    public static long getAvailableMemory() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return -1;
        }

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the new MemoryInfo in place, so it must run before availMem is read.
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * 手机是否rooted
     *
     * @return 是否rooted
     */
    public static boolean isRooted() {
        // True when FileUtils.isCommandInPath finds an su command; nothing else is checked.
        return FileUtils.isCommandInPath("su");
    }

    /**
     * Returns true unconditionally, so the IMSI, IMEI and SIM serial branches of getTelephonyInfo
     * always query the manager and rely on its catch if access is refused.
     */
    private static boolean hasPhonePermission() {
        return true;
    }

    /**
     * A null receiver returns the current sticky ACTION_BATTERY_CHANGED intent without registering
     * anything, so nothing needs unregistering; the result can be null.
     */
    private static Intent getBatteryIntent() {
        return CommonBootstrap.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static int getBatteryStatus() {
        Intent batteryStatus = getBatteryIntent();
        // Gives a BatteryManager.BATTERY_STATUS_* code, or -1 when there is no sticky intent or it
        // lacks the status extra.
        return batteryStatus == null ? -1 : batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    }

    public static float getBatteryLevel() {
        Intent batteryStatus = getBatteryIntent();
        if (batteryStatus == null) {
            return -1;
        }

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // A fraction of full charge, not a percentage: level 45 with scale 100 gives 0.45.
        return (float) level / scale;
    }

    public static int getStreamVolume(int streamType) {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // -2 marks a missing audio service and is kept apart from real volumes, which are zero or
        // more.
        return am == null ? -2 : am.getStreamVolume(streamType);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceSummary() {
        // Each Build field is labelled "NAME:value" and passed to StringUtils.join with "[", "]"
        // and "," to form a one-line summary.
        return StringUtils.join("[", "]", ",", "Modal:" + Build.MODEL, "BOARD:" + android.os.Build.BOARD, "BOOTLOADER:" + android.os.Build.BOOTLOADER, "BRAND:" + android.os.Build.BRAND,
                "CPU_ABI:" + android.os.Build.CPU_ABI, "CPU_ABI2:\t" + android.os.Build.CPU_ABI2, "DEVICE:" + android.os.Build.DEVICE,
                "DISPLAY:" + android.os.Build.DISPLAY, "FINGERPRINT:" + android.os.Build.FINGERPRINT, "HARDWARE:" + android.os.Build.HARDWARE, "HOST:" + android.os.Build.HOST,
                "ID:" + android.os.Build.ID, "MANUFACTURER:" + android.os.Build.MANUFACTURER, "MODEL:" + android.os.Build.MODEL,
                "PRODUCT:" + android.os.Build.PRODUCT, "RADIO:" + android.os.Build.RADIO, "SERIAL:" + android.os.Build.SERIAL, "TYPE:" + android.os.Build.TYPE
        );
    }

    /**
     * Android reports an SSID wrapped in double quotes when it decodes as text; this strips one
     * pair, so "\"Home\"" becomes Home, and it turns null into an empty string.
     */
    private static String trimQuotes(String s) {
        if (s == null) {
            s = "";
        } else if (s.startsWith("\"") && s.endsWith("\"")) {
            s = s.substring(1, s.length() - 1);
        }
        return s;
    }

    /**
     * Every failure path ends in an empty string: no manager, an unknown property, or any
     * Throwable such as a SecurityException when phone-state access is refused. A null that the
     * manager itself returns passes through unchanged.
     */
    @SuppressLint("HardwareIds")
    private static String getTelephonyInfo(TelephonyProperty property) {
        String value;
        try {
            // 如果必须的权限没有获取到的话，返回空字符串
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                value = "";
            } else {
                switch (property) {
                    case IMSI:
                        value = (hasPhonePermission()) ? telephonyManager.getSubscriberId() : "";
                        break;
                    case IMEI:
                        value = (hasPhonePermission()) ? telephonyManager.getDeviceId() : "";
                        break;
                    case simSerialNumber:
                        value = (hasPhonePermission()) ? telephonyManager.getSimSerialNumber() : "";
                        break;
                    case simState:
                        // Int results become strings here and are parsed back by getSimState and
                        // getNetworkType, which read an empty string as -1.
                        value = telephonyManager.getSimState() + "";
                        break;
                    case networkOperator:
                        value = telephonyManager.getNetworkOperator();
                        break;
                    case networkOperatorName:
                        value = telephonyManager.getNetworkOperatorName();
                        break;
                    case networkType:
                        value = telephonyManager.getNetworkType() + "";
                        break;
                    case simOperator:
                        value = telephonyManager.getSimOperator();
                        break;
                    case simOperatorName:
                        value = telephonyManager.getSimOperatorName();
                        break;
                    default:
                        value = "";
                }
            }
        } catch (Throwable e) {
            Logger.logVerbose("exception on getting " + property + ": " + e);
            value = "";
        }
        return value;
    }

    private static String getWifiInfo(WifiProperty wifiProperty) {
        String value;
        // The manager comes from the application context. A null manager or connection info gives
        // an empty string, and only SSID passes through trimQuotes, so MAC and BSSID arrive
        // exactly as the platform gives them.
        WifiManager wifiManager = (WifiManager) CommonBootstrap.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            value = "";
        } else {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                value = "";
            } else {
                switch (wifiProperty) {
                    case MAC:
                        value = wifiInfo.getMacAddress();
                        break;
                    case SSID:
                        value = trimQuotes(wifiInfo.getSSID());
                        break;
                    case BSSID:
                        value = wifiInfo.getBSSID();
                        break;
                    default:
                        value = "";
                        break;
                }
            }
        }
        return value;
    }

    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }

        // Masks the screen-size class out of screenLayout; LARGE and XLARGE both count as a
        // tablet, while NORMAL and SMALL do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getNetworkType() {
        String networkType = getTelephonyInfo(TelephonyProperty.networkType);
        // An empty string from a failed lookup maps to -1; otherwise the string is parsed back to
        // a TelephonyManager.NETWORK_TYPE_* code, so "13" gives 13.
        return TextUtils.isEmpty(networkType) ? -1 : Integer.valueOf(networkType);
    }

    public static String getNetworkOperator() {
        return getTelephonyInfo(TelephonyProperty.networkOperator);
    }

    public static String getNetworkOperatorName() {
        return getTelephonyInfo(TelephonyProperty.networkOperatorName);
    }

    public static String getSimOperator() {
        return getTelephonyInfo(TelephonyProperty.simOperator);
    }

    public static String getSimOperatorName() {
        return getTelephonyInfo(TelephonyProperty.simOperatorName);
    }

    public static String getImsi() {
        return getTelephonyInfo(TelephonyProperty.IMSI);
    }

    public static String getSimSerialNumber() {
        return getTelephonyInfo(TelephonyProperty.simSerialNumber);
    }

    public static int getSimState() {
        String simState = getTelephonyInfo(TelephonyProperty.simState);
        return TextUtils.isEmpty(simState) ? -1 : Integer.valueOf(simState);
    }

    public static String getImei() {
        // With useRandomId set, each call makes a new value: the UUID's 32 hex digits without
        // dashes, cut to the first 16. Callers therefore get no stable id.
        return useRandomId ? randomUuid().replace("-", "").substring(0, 16) : getTelephonyInfo(TelephonyProperty.IMEI);
    }

    public static String getMacAddress() {
        return getWifiInfo(WifiProperty.MAC);
    }

    public static String getSsid() {
        return getWifiInfo(WifiProperty.SSID);
    }

    public static String getBssid() {
        return getWifiInfo(WifiProperty.BSSID);
    }

    public static String getAndroidId() {
        String ANDROID_ID = null;
        try {
            // If the lookup throws, the exception is only printed and null is returned.
            ANDROID_ID = Settings.Secure.getString(CommonBootstrap.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ANDROID_ID;
    }

    public static String getUniqueId() {
        // With useRandomId set, each call returns a new dashed 36-character UUID; otherwise the
        // value comes from IdGenerator.getId.
        return useRandomId ? randomUuid() : IdGenerator.getId();
    }

    public static boolean hasBluetooth() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public static String getSensorTypes() {
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return "";
        }

        // Types are collected, sorted and joined with underscores, so sensors of types 4, 1 and 2
        // give "1_2_4"; a type appears once per sensor that has it.
        List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
        List<Integer> types = new ArrayList<Integer>();
        for (Sensor sensor : sensorList) {
            types.add(sensor.getType());
        }
        Collections.sort(types);

        return StringUtils.join("_", types);
    }

    public static String getBasebandVersion() {
        String version = "";
        try {
            // android.os.SystemProperties is not public API, so it is reached by reflection.
            // get(key, default) returns "no message" when the baseband property is unset, and any
            // reflection failure leaves the empty string.
            Class<?> cl = Class.forName("android.os.SystemProperties");
            Method m = cl.getMethod("get", new Class[]{String.class, String.class});
            version = (String) m.invoke(null, new Object[]{"gsm.version.baseband", "no message"});

        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getLinuxVersion() {
        try {
            String content = FileUtils.readFileByPath("/proc/version");
            // Lazily captures the token after "Linux version" up to the next whitespace, so "Linux
            // version 4.14.116 (builder@host) ..." gives "4.14.116"; any exception yields an empty
            // string.
            return RegexUtils.matchGroup(content, "Linux version\\s+(.+?)\\s", 1);
        } catch (Exception e) {
            Logger.logWarn("Failed to get linux version: " + e);
        }
        return "";
    }

    public static String getUserAgent() {
        String ua = System.getProperty("http.agent");
        // Uses a fixed mobile browser string when the http.agent system property is empty or
        // unset.
        return TextUtils.isEmpty(ua) ? "Mozilla/5.0 (Linux; Android 5.0; SM-G900P Build/LRX21T) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/66.0.3359.181 Mobile Safari/537.36 OneWaySDK"
                : ua;
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static boolean isHeadsetPlugged() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.isWiredHeadsetOn();
    }

    public static int getRingerMode() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            // -2 means no audio service, which keeps it apart from the AudioManager.RINGER_MODE_*
            // values 0 to 2.
            return -2;
        }
        return am.getRingerMode();
    }

    /**
     * Screen Brightness in between 0 - 255
     */
    public static int getScreenBrightness() {
        return Settings.System.getInt(CommonBootstrap.getContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS,
                -1
        );
    }

    /**
     * Looks in /proc/meminfo for a line of the form "key: digits", so "MemTotal:  3891232 kB"
     * yields 3891232; the key may carry a regex flag such as (?i). Returns -1 if nothing parses or
     * anything throws.
     */
    private static long readMemInfo(String key) {
        long res = -1;

        String reg = key + ":\\s+(\\d+)";
        try {
            String content = FileUtils.readFileByPath("/proc/meminfo");
            String tmp = RegexUtils.matchGroup(content, reg, 1);
            if (!TextUtils.isEmpty(tmp)) {
                res = Long.parseLong(tmp);
            } else {
                // get line
                int lineNo = "(?i)MemTotal".equals(key) ? 0 : 1;
                String line = StringUtils.getLine(content, lineNo);
                tmp = RegexUtils.matchGroup(line, "\\d+", 0);
                if (!TextUtils.isEmpty(tmp)) {
                    res = Long.parseLong(tmp);
                }
            }
        } catch (Throwable e) {
            Logger.logErrorMessage("getMemoryInfo " + key + " error: " + e.getMessage());
        }

        return res;
    }
}
