/*
 * Kinds of error passed to AdMonitor.onSdkError along with a message.
 */
package mobi.oneway.sdk;

public enum OnewaySdkError {
    NOT_CONFIGURED,
    NOT_INITIALIZED,
    INITIALIZE_FAILED,
    INIT_SANITY_CHECK_FAIL,
    INVALID_ARGUMENT,
    SHOW_ERROR,
    INTERNAL_ERROR
}
