/*
 * Told about values chosen for an axle or a receiver: the pressure and threshold settings of an
 * axle confirmed in the high-pressure dialog, a single value read for an axle, and whether an
 * autoloc procedure is active. A listener implements the notifications it handles; the others do
 * nothing.
 */
package unnamed;

public interface AxleValueListener {
    /**
     * The axle's nominal pressure, its high-warning, warning and alert rates, its temperature
     * threshold, and whether the values go to every axle.
     */
    default void onValueChanged(int axleId, int axleIndex, int pressure, float highWarningRate, float warningRate, float alertRate, int temperature, boolean onAllAxles) {
    }

    default void onValueChanged(int axleIndex, int value) {
    }

    default void setActive(boolean active) {
    }
}
