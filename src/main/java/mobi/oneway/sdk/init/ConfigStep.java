/*
 * One state of the configuration sequence: next does the step's work and returns the following
 * state, or null to stop.
 */
package mobi.oneway.sdk.init;

abstract class ConfigStep {
    public abstract ConfigStep next();
}
