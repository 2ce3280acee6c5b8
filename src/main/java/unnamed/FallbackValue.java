/*
 * Resolves a value from pressureRaw, then defaultValue, then pressure, keeping defaultValue beside
 * the inherited pressure fields.
 */
package unnamed;

import java.util.List;

public final class FallbackValue extends PressureValues {
    public final Number defaultValue;

    public FallbackValue(List pressureRaw, Number pressure, Number samplingRateMs) {
        super(pressureRaw, pressure);
        this.defaultValue = samplingRateMs;
    }

    @Override
    public final Object getValue() {
        // An empty pressureRaw yields defaultValue; a null first element, or an empty list with a
        // null defaultValue, falls through to pressure.
        Object value = Collections2.firstOrNull(Collections2.plusElement(this.pressureRaw, this.defaultValue));
        if (value == null) {
            return this.pressure;
        }
        return value;
    }
}
