/*
 * Supplies one value for a pressure dialog, chosen by a kind fixed at construction. The options
 * are a units config, lower, upper or warning limits for the client's effective type, the client
 * spec, threshold options narrowed around a wheel's threshold, or a map from pressures rounded as
 * shown in one of three units to raw values. Every call recomputes its value from the dialog's
 * current state.
 */
package unnamed;

import android.os.BaseBundle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ranges.IntProgression;

public final class ResultSupplier implements ItemSupplier {

    public final HighPressureDialogFragment source;
    public final int kind;

    public ResultSupplier(HighPressureDialogFragment source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        HighPressureDialogFragment source = this.source;
        // Kinds 0 to 7 pick specific results; any other kind, negatives included, falls through to
        // the "b" pressure map.
        switch (kind) {
            case 0: {
                return Client.createUnitsConfig(source.getClient());
            }
            case 1: {
                return ThresholdUtils.lowerLimits(source.getClient().getEffectiveType());
            }
            case 2: {
                return ThresholdUtils.upperLimits(source.getClient().getEffectiveType());
            }
            case 3: {
                return source.getClient().toSpec();
            }
            case 4: {
                return ThresholdUtils.warningLimits(source.getClient().getEffectiveType());
            }
            case 5: {
                ValueList valueList = ThresholdUtils.thresholdOptions(source.getClient().getEffectiveType());
                List thresholds = valueList.values;
                BaseBundle arguments = source.getArguments();
                // Narrowing happens when the flag is set or when there is no arguments bundle;
                // otherwise the options come back unchanged.
                if (!(arguments != null ? arguments.getBoolean("has10PercentMaximumThreshold") : true)) {
                    return valueList;
                }
                // Uses the first selected wheel, falling back to the axle's first wheel, so the
                // wheels array must not be empty.
                Wheel wheel = (Wheel) Collections2.firstOrNull(source.getAxleValue().getSelectedWheels());
                if (wheel == null) {
                    wheel = source.getAxleValue().getWheels().get(0);
                }
                int maxThreshold = wheel.nominalValue;
                // The range runs from roughly 90% to 110% of the threshold, clamped to the first
                // and last option. Example: threshold 100 with options 95 to 200 gives lower 95
                // after clamping and an upper end near 110.
                int lower = (int) (float) Math.floor(0.9f * maxThreshold);
                int smallest = ((Number) Collections2.first(thresholds)).intValue();
                if (lower < smallest) {
                    lower = smallest;
                }
                int upper = (int) (float) Math.ceil(maxThreshold * 1.1f);
                int largest = ((Number) Collections2.last(thresholds)).intValue();
                if (upper > largest) {
                    upper = largest;
                }
                IntProgression range = IntProgression.Companion.fromClosedRange(lower, upper, 1);
                Object selected = valueList.selected;
                int selectedValue = ((Number) selected).intValue();
                // The current selection is kept only inside [lower, upper]; otherwise the wheel's
                // threshold becomes the selection.
                Integer num = (Integer) ((selectedValue > range.getLast() || lower > selectedValue) ? null : selected);
                int chosen = num != null ? num.intValue() : maxThreshold;
                return new ValueList(Collections2.toList(range), chosen);
            }
            case 6: {
                Iterable pressures = source.getPressureValues().values;
                // The capacity is floored at 16. LinkedHashMap keeps the pressure order. When two
                // pressures round to the same value, the later raw value replaces the earlier
                // one, and the entry stays at its first position.
                int capacity = MapUtils.mapCapacity(Iterables.sizeOrDefault(pressures));
                if (capacity < 16) {
                    capacity = 16;
                }
                Map map = new LinkedHashMap(capacity);
                for (Object pressure : pressures) {
                    int value = ((Number) pressure).intValue();
                    map.put(PressureTemperatureUnits.convertPressureValue(source.getPressureConverter().convert("k", value), "k", 10), pressure);
                }
                return map;
            }
            case 7: {
                Iterable pressures = source.getPressureValues().values;
                int capacity = MapUtils.mapCapacity(Iterables.sizeOrDefault(pressures));
                if (capacity < 16) {
                    capacity = 16;
                }
                Map map = new LinkedHashMap(capacity);
                for (Object pressure : pressures) {
                    int value = ((Number) pressure).intValue();
                    map.put(PressureTemperatureUnits.convertPressureValue(source.getPressureConverter().convert("P", value), "P", 10), pressure);
                }
                return map;
            }
            default: {
                Iterable pressures = source.getPressureValues().values;
                int capacity = MapUtils.mapCapacity(Iterables.sizeOrDefault(pressures));
                if (capacity < 16) {
                    capacity = 16;
                }
                Map map = new LinkedHashMap(capacity);
                for (Object pressure : pressures) {
                    int value = ((Number) pressure).intValue();
                    map.put(PressureTemperatureUnits.convertPressureValue(source.getPressureConverter().convert("b", value), "b", 10), pressure);
                }
                return map;
            }
        }
    }

}
