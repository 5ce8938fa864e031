/*
 * Listener type for rewarded ad callbacks; it adds nothing to AdMonitor.
 */
package mobi.oneway.sdk;

import mobi.oneway.sdk.base.AdMonitor;

public interface OWRewardedAdListener extends AdMonitor {
}
