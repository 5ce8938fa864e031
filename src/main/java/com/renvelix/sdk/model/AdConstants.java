/*
 * Central store for the SDK's configuration and run-time state: server URLs, key names for request
 * and stored data, numeric action, state and timeout codes, and many public static counters and
 * flags. Every member is static and is read or written directly through the class. The listeners
 * update these fields; for example, GdtInterstitialListener spends and restores REMAINING_RETRIES,
 * and TTInteractionTimeoutTask reads interstitialTimedOut. These fields therefore act as state
 * shared by every caller in the process.
 */
package com.renvelix.sdk.model;

public class AdConstants {
    /**
     * Ad unit ids 1 to 10 are spread through the class rather than grouped, so search by name when
     * changing one.
     */
    public static final String AD_UNIT_ID_3 = "YOUR_AD_UNIT_ID_3";
    public static final String AD_UNIT_ID_4 = "YOUR_AD_UNIT_ID_4";
    /**
     * PRIMARY_HOST, BACKUP_HOST, HTTP_PREFIX and the path constants are private, while the public
     * URL fields are written out as full literals. For example, ERROR_REPORT_URL equals
     * HTTP_PREFIX + PRIMARY_HOST + ERROR_REPORT_PATH, so changing a host or a path also means
     * editing each matching literal.
     */
    private static final String PRIMARY_HOST = "ad.adservice.example:57588";
    public static final String SERVER_VERSION_KEY = "sv";
    public static final String LM_REWARD_AD_TIME = "lmrvadtime";
    public static final String FILE_TYPE = "file";
    /**
     * Action codes run from 1 to 5, but ACTION_SHOW and ACTION_RETRY are both 2, so a stored value
     * of 2 maps back to either name.
     */
    public static final int ACTION_LOAD = 1;
    /**
     * Timeout values are in milliseconds: 10000 is ten seconds, and LOAD_TIMEOUT_MS and
     * RETRY_TIMEOUT_MS are also 10000. TIMEOUT_SHORT_MS and TIMEOUT_MEDIUM_MS are both 5000.
     */
    public static final int TIMEOUT_LONG_MS = 10000;
    public static final String GDT_REWARD_AD_TIME = "gdtrvadtime";
    public static final String DAY_KEY = "day";
    public static final String OW_BANNER_AD_TIME = "owbadtime";
    public static final String JULIANG_AD_NAME = "聚量广告";
    public static final String SAVE_ACTION = "save";
    public static final String JL_REWARD_AD_TIME = "jlrvadtime";
    public static final String OW_REWARD_AD_TIME = "owrvadtime";
    /**
     * This field is not final, unlike most string constants here, so code can point it elsewhere
     * at run time. BACKUP_ERROR_REPORT_URL builds on BACKUP_HOST with the same path.
     */
    public static String ERROR_REPORT_URL = "http://ad.adservice.example:57588/report/errorReport";
    /**
     * Per-platform time keys such as this one are spelled as a lowercased platform tag followed by
     * an ad-type suffix: "tt" from TT_PLATFORM_TAG plus BANNER_AD_TIME_SUFFIX "badtime" gives
     * "ttbadtime".
     */
    public static final String TT_BANNER_AD_TIME = "ttbadtime";
    private static final String BACKUP_HOST = "10.10.69.40:57588";
    public static final String TT_REWARD_AD_TIME = "ttrvadtime";
    public static final String TT_VIDEO_AD_TIME = "ttvadtime";
    public static final String GDT_BANNER_AD_TIME = "gdtbadtime";
    public static final String LM_BANNER_AD_TIME = "lmbadtime";
    public static final String BANNER_AD_TIME_SUFFIX = "badtime";
    private static final String ERROR_REPORT_PATH = "/report/errorReport";
    public static final String TT_SPLASH_AD_TIME = "ttsadtime";
    public static final String TT_INTERSTITIAL_AD_TIME = "ttiadtime";
    /**
     * Load states run 1, 2 and 3 for idle, loading and ready.
     */
    public static final int STATE_IDLE = 1;
    public static final String PARAM_B_KEY = "b";
    public static final String LANMEI_AD_NAME = "蓝莓广告";
    public static final String GDT_AD_NAME = "广点通广告";
    public static final int ACTION_CLOSE = 3;
    /**
     * REMAINING_RETRIES starts at this value, and GdtInterstitialListener sets it back to this
     * value each time an ad is received.
     */
    public static final int MAX_RETRY_COUNT = 3;
    public static final String JL_SPLASH_AD_TIME = "jlsadtime";
    public static final String URL_TYPE = "url";
    public static final String OW_PLATFORM_TAG = "OW";
    public static final String MSG_KEY = "msg";
    public static final String PARAM_P_KEY = "p";
    public static final String AD_UNIT_ID_2 = "YOUR_AD_UNIT_ID_2";
    public static final String GDT_INTERSTITIAL_AD_TIME = "gdtiadtime";
    public static final int TIMEOUT_SHORT_MS = 5000;
    public static final String AD_UNIT_ID_9 = "YOUR_AD_UNIT_ID_9";
    /**
     * Key names such as cid, tms and type match the labels printed by AdChannelConfig.toString for
     * its channelId, timeSlots and type fields.
     */
    public static final String TIME_SLOTS_KEY = "tms";
    public static String INIT_SIMPLE_URL = "http://ad.adservice.example:57588/init/getSimple";
    public static final String JL_PLATFORM_TAG = "JL";
    public static final String TIMESTAMP_KEY = "t";
    public static final String LM_SPLASH_AD_TIME = "lmsadtime";
    public static final String GDT_PLATFORM_TAG = "GDT";
    public static final String OW_INTERSTITIAL_AD_TIME = "owiadtime";
    public static final String MONTH_KEY = "month";
    public static final String LM_INTERSTITIAL_VIDEO_AD_TIME = "lmivadtime";
    public static final String GDT_SPLASH_AD_TIME = "gdtsadtime";
    public static final String IMAGE_TYPE = "image";
    public static final String STATUS_KEY = "status";
    public static final String AD_UNIT_ID_8 = "YOUR_AD_UNIT_ID_8";
    public static final String LM_INTERSTITIAL_AD_TIME = "lmiadtime";
    public static final int STATE_READY = 3;
    public static final int ACTION_CLICK = 4;
    public static final String INIT_KEY = "init";
    private static final String HTTP_PREFIX = "http://";
    public static final String CODE_ID_KEY = "codeid";
    public static final String AD_UNIT_ID_10 = "YOUR_AD_UNIT_ID_10";
    public static final String PARAM_A_KEY = "a";
    public static final String INTERSTITIAL_AD_TIME_SUFFIX = "iadtime";
    public static final String PRIORITY_KEY = "pr";
    public static final String TOUTIAO_AD_NAME = "头条广告";
    public static final String SPLASH_AD_TIME_SUFFIX = "sadtime";
    public static final String CODE_KEY = "code";
    public static String BACKUP_INIT_SIMPLE_URL = "http://10.10.69.40:57588/init/getSimple";
    public static final String PARAM_C_KEY = "c";
    public static final String OW_SPLASH_AD_TIME = "owsadtime";
    public static final String CHANNEL_ID_KEY = "cid";
    public static final String LM_VIDEO_AD_TIME = "lmvadtime";
    public static final String TYPE_KEY = "type";
    public static final int ACTION_RETRY = 2;
    public static final int ACTION_REPORT = 5;
    public static final String SOURCE_TYPE_KEY = "st";
    public static final String LM_PLATFORM_TAG = "LM";
    /**
     * Request ids, app ids and similar strings start as null, either explicitly or by default,
     * until they are assigned at run time, so code reading them must handle null.
     */
    public static String bannerRequestId = null;
    public static final String JL_BANNER_AD_TIME = "jlbadtime";
    public static String INIT_URL = "http://ad.adservice.example:57588/init/get";
    public static final String OW_INTERSTITIAL_VIDEO_AD_TIME = "owivadtime";
    public static String rewardRequestId = null;
    public static final String JL_INTERSTITIAL_AD_TIME = "jliadtime";
    public static final String SOURCE_PRIORITY_KEY = "sp";
    public static final int AD_STATE_ONE = 1;
    public static final int TIMEOUT_MEDIUM_MS = 5000;
    public static String BACKUP_ADC_SIMPLE_URL = "http://10.10.69.40:57588/adc/getSimple";
    public static final String AD_UNIT_ID_6 = "YOUR_AD_UNIT_ID_6";
    public static final int LOAD_TIMEOUT_MS = 10000;
    public static final int ACTION_SHOW = 2;
    public static String APP_ID = "YOUR_APP_ID";
    public static String PACKAGE_NAME = null;
    public static final String VIDEO_AD_TIME_SUFFIX = "vadtime";
    public static String PROJECT_ID = null;
    public static final String REWARD_AD_TIME_SUFFIX = "rvadtime";
    public static final int STATE_LOADING = 2;
    public static final String BROWSER_TYPE = "browser";
    public static final String AD_UNIT_ID_1 = "YOUR_AD_UNIT_ID_1";
    public static final String TT_PLATFORM_TAG = "TT";
    public static final int MODE_TWO = 2;
    public static String splashAppId = null;
    public static final String ONEWAY_AD_NAME = "OneWay广告";
    public static String bannerChannelId = null;
    public static final String AD_UNIT_ID_5 = "YOUR_AD_UNIT_ID_5";
    public static String APP_ID_OVERRIDE = null;
    public static final String AD_UNIT_ID_7 = "YOUR_AD_UNIT_ID_7";
    /**
     * SDK_VERSION is a compile-time constant, so classes that use it get the value inlined and
     * must be recompiled when it changes.
     */
    public static final String SDK_VERSION = "1.0.3";
    public static final int RETRY_TIMEOUT_MS = 10000;
    public static final String YEAR_KEY = "year";
    public static String interstitialRequestId = null;
    public static final String TIMES_KEY = "times";
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    private static final String INIT_PATH = "/init/get";
    private static final String INIT_SIMPLE_PATH = "/init/getSimple";
    private static final String ADC_PATH = "/adc/get";
    private static final String ADC_SIMPLE_PATH = "/adc/getSimple";
    public static String ADC_SIMPLE_URL = "http://ad.adservice.example:57588/adc/getSimple";
    public static String ADC_URL = "http://ad.adservice.example:57588/adc/get";
    public static String BACKUP_ERROR_REPORT_URL = "http://10.10.69.40:57588/report/errorReport";
    public static String appVersionName;
    public static String splashRequestId;
    public static String videoRequestId;
    public static String bannerAppId;
    public static String bannerPosId;
    public static String splashPosId;
    public static String splashChannelId;
    public static String rewardSdkName;
    public static String videoSdkName;
    public static String interstitialSdkName;
    public static String downloadingUrl;
    /**
     * Int fields without an initializer, such as splashTimeout and the priority sums, start at 0
     * until assigned, so code that reads them before configuration sees 0.
     */
    public static int splashSdkType;
    public static int splashSourceLimit;
    public static int bannerSdkType;
    public static int bannerSourceLimit;
    public static int splashTimeout;
    public static int screenOrientation;
    public static int bannerPrioritySum;
    public static int splashPrioritySum;
    public static int interstitialPrioritySum;
    public static int rewardPrioritySum;
    /**
     * The counters start at 0. The ad listeners increment them, and ADManager restores, resets and
     * saves the per-day ones; dailyAdLimit holds the daily "times" limit.
     */
    public static int dailyAdLimit = 0;
    public static int bannerCount = 0;
    public static int splashCount = 0;
    public static int interstitialSuccessCount = 0;
    public static int videoCount = 0;
    public static int rewardCount = 0;
    public static int feedRequestCount = 0;
    public static int nativeSuccessCount = 0;
    public static int rewardRequestCount = 0;
    public static int expressSuccessCount = 0;
    public static int drawRequestCount = 0;
    public static int feedSuccessCount = 0;
    public static int rewardSuccessCount = 0;
    public static int drawSuccessCount = 0;
    public static int interstitialReceiveCount = 0;
    public static int nativeRequestCount = 0;
    public static int interstitialShowCount = 0;
    public static int videoRequestCount = 0;
    public static int errorCount = 0;
    public static int clickCount = 0;
    public static int fallbackCount = 0;
    public static int timeoutCount = 0;
    public static int retryCount = 0;
    public static int closeCount = 0;
    public static int expressRequestCount = 0;
    public static int videoSuccessCount = 0;
    public static int reportCount = 0;
    public static int rewardSourceIndex = 0;
    public static int videoSourceIndex = 0;
    public static int interstitialSourceIndex = 0;
    /**
     * Retry budget shared by the interstitial code. A counted GDT no-ad decrements it while it is
     * above 0, the TT timeout task reloads only while it is above 0, and a received ad resets it
     * to MAX_RETRY_COUNT. For example, starting at 3, three failures give 2, 1 and 0, after which
     * further GDT failures are only reported.
     */
    public static int REMAINING_RETRIES = 3;
    /**
     * This starts true, and the GDT listener sets it true both on receive and on a counted no-ad.
     * Only interstitialFailed tells those two outcomes apart.
     */
    public static boolean interstitialReady = true;
    /**
     * The ow pending and init-pending flags start true, as do adFlag8, adFlag9 and adFlag30. Every
     * requested flag starts false, and every failed flag except owRewardFailed also starts false.
     */
    public static boolean owVideoInitPending = true;
    public static boolean owRewardInitPending = true;
    public static boolean owImageInitPending = true;
    public static boolean owImagePending = true;
    public static boolean owVideoPending = true;
    public static boolean owRewardFailed = true;
    /**
     * interstitialFailed (GDT) and interstitialTimedOut (TT) are set when a load starts and on a
     * counted no-ad, and cleared on receive, so the timeout task acts on a load still pending.
     */
    public static boolean interstitialFailed = false;
    public static boolean interstitialTimedOut = false;
    public static boolean splashPending = false;
    public static boolean adFlag8 = true;
    public static boolean adFlag9 = true;
    public static boolean gdtRewardFailed = false;
    public static boolean gdtRewardRequested = false;
    public static boolean owRewardRequested = false;
    public static boolean ttRewardFailed = false;
    public static boolean ttRewardRequested = false;
    public static boolean jlRewardRequested = false;
    public static boolean lmRewardRequested = false;
    public static boolean owImageRequested = false;
    public static boolean ttVideoFailed = false;
    public static boolean gdtInterstitialRequested = false;
    public static boolean owVideoRequested = false;
    public static boolean bannerPending = false;
    public static boolean ttInterstitialRequested = false;
    public static boolean jlInterstitialRequested = false;
    public static boolean jlInterstitialPending = false;
    public static boolean lmInterstitialRequested = false;
    public static boolean lmInterstitialPending = false;
    public static boolean ttVideoRequested = false;
    public static boolean lmVideoRequested = false;
    public static boolean lmVideoFailed = false;
    public static boolean adFlag30 = true;
    public static boolean jlRewardFailed = false;
    public static boolean lmRewardFailed = false;

    /**
     * Instances hold nothing, because every member is static and reached through the class.
     */
    public AdConstants() {
    }
}
