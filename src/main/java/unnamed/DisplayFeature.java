/*
 * Whether a client's screens can show a feature: UNABLE never, ENABLE when the user turns it on,
 * FORCED always.
 */
package unnamed;

public enum DisplayFeature {
    UNABLE,
    ENABLE,
    FORCED
}
