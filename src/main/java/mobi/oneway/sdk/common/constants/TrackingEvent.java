package mobi.oneway.sdk.common.constants;

/**
 * Event names sent by TrackingReporter.trackEvent; none is reported yet.
 */
public enum TrackingEvent {
}
