/*
 * Read-only list over an enum array that finds elements by ordinal rather than scanning. The array
 * is expected to hold each constant at its ordinal, as Enum.values() does; otherwise contains and
 * indexOf return false and -1 for elements that are present.
 */
package unnamed;

import java.io.Serializable;

public final class EnumIndexList extends ReadOnlyListBase implements EnumEntryList, Serializable {
    public final Enum[] values;

    public EnumIndexList(final Enum[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public final int count() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        } else {
            Enum enumValue = (Enum) element;
            Enum[] entries = this.values;
            int ordinal = enumValue.ordinal();
            // Checks that entries[ordinal] is this very constant; e.g. ordinal 2 in a
            // three-element array matches only if entries[2] is the same object.
            return (ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == enumValue;
        }
    }

    @Override
    public final Object get(int index) {
        Enum[] values = this.values;
        int length = values.length;

        if (index >= 0 && index < length) {
            return values[index];
        } else {
            // The message reads e.g. "index: 5, size: 3"; null is returned only if the error call
            // returns.
            Errors.indexOutOfBounds(Dimensions.formatPair(index, length, "index: ", ", size: "));
            return null;
        }
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        } else {
            Enum enumValue = (Enum) element;
            Enum[] entries = this.values;
            int ordinal = enumValue.ordinal();
            return (ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == enumValue ? ordinal : -1;
        }
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        } else {
            Enum enumValue = (Enum) element;
            Enum[] entries = this.values;
            int ordinal = enumValue.ordinal();
            // Each constant occurs once at its ordinal, so the last index equals the first.
            return (ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == enumValue ? ordinal : -1;
        }
    }
}
