/*
 * Slot modes a sensor reports in: DEFAULT_MODE is the mode a wheel position gets when it has no
 * sensor of its own yet.
 */
package unnamed;

public final class SensorSlot {
    public static final int DEFAULT_MODE = 0;

    private SensorSlot() {
    }
}
