package mobi.oneway.sdk.common.bridge;

/**
 * The web app's answer to a bridge invocation.
 */
public enum ResultCode {
    /**
     * A successful invocation.
     */
    OK,
    /**
     * The only other answer; there is no pending or partial result.
     */
    ERROR
}
