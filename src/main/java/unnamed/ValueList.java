/*
 * A table of values with the one currently selected, which is also the table's fallback.
 */
package unnamed;

import java.util.List;

public final class ValueList extends PressureValues {
    public final Object selected;

    public ValueList(List values, Object selected) {
        super(values, selected);
        this.selected = selected;
    }
}
