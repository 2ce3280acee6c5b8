/*
 * Lists three steer axle setups: none, ONLY_RF, or RF_AND_LF.
 */
package unnamed;

public enum SteerAxleMode {
    NONE,
    ONLY_RF,
    RF_AND_LF;

    SteerAxleMode() {
    }
}
