/*
 * A table of the values one setting may take, such as nominal pressures or threshold rates, with
 * the value taken when none is chosen (fallback). A seek bar moves over the table's indices, so
 * valueAt turns a seek bar position back into a value.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class PressureValues {
    public final List values;
    public final Object fallback;

    public PressureValues(List values, Object fallback) {
        this.values = values;
        this.fallback = fallback;
    }

    public final Object valueAt(int index) {
        return values.get(index);
    }

    /**
     * The largest value of the table; the table must not be empty.
     */
    public final Object maxValue() {
        return CollectionsKt.maxOrThrow((Iterable<Comparable>) values);
    }

    /**
     * The value taken when the user chooses none.
     */
    public Object getValue() {
        return fallback;
    }
}
