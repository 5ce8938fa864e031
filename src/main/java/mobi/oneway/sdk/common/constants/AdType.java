package mobi.oneway.sdk.common.constants;

/**
 * The SDK's ad types; the web app names them by their int value.
 */
public enum AdType {
    unknown(0),
    rewarded(1),
    interstitial(2),
    splash(3),
    interstitialimage(4);

    private final int value;

    AdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unmatched or null value gives unknown.
     */
    public static AdType fromValue(Integer value) {
        for (AdType adType : values()) {
            // The null check must come first: comparing with a null Integer unboxes it and throws.
            // Values must stay distinct, since the first match wins.
            if (value != null && adType.value == value) {
                return adType;
            }
        }
        return unknown;
    }
}
