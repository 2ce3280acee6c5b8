/*
 * Finds the display form of a unit. Units without an entry of their own are shown by their
 * symbol; each answer is kept, so one unit always gets the same FormattedUnit.
 */
package unnamed;

import java.util.HashMap;

public final class UnitFormatter {
    private final HashMap<UnitBase, FormattedUnit> known = new HashMap<>();

    public final void register(UnitBase unit, String text) {
        known.put(unit, new FormattedUnit(unit, text));
    }

    public final Object lookupUnit(UnitBase unit) {
        FormattedUnit formatted = known.get(unit);
        if (formatted == null) {
            formatted = new FormattedUnit(unit, unit.symbol);
            known.put(unit, formatted);
        }
        return formatted;
    }
}
