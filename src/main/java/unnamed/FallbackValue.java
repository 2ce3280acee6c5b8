/*
 * Resolves a value from values, then defaultValue, then fallback, keeping defaultValue beside
 * the inherited table fields.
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
        // An empty values list yields defaultValue; a null first element, or an empty list with a
        // null defaultValue, falls through to fallback.
        Object value = Collections2.firstOrNull(Collections2.plusElement(this.values, this.defaultValue));
        if (value == null) {
            return this.fallback;
        }
        return value;
    }
}
