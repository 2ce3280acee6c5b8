/*
 * Orders sensors heard by a ping for the choice dialog: strongest signal first, and among equal
 * signals by identifier.
 */
package unnamed;

import java.util.Comparator;

public final class SensorOrder {
    public static final Comparator<TireInfo> COMPARATOR = (first, second) -> {
        int bySignal = Integer.compare(second.rssi, first.rssi);
        if (bySignal != 0) {
            return bySignal;
        }
        return first.sensorId.compareTo(second.sensorId);
    };

    private SensorOrder() {
    }
}
