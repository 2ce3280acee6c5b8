/*
 * An immutable pair, as a map entry: kind 1 is a key-value entry of a map walk (first is the key,
 * second the value). Setting the value fails.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class ObjectPair implements Map.Entry {
    public final int kind;
    public final Object first;
    public final Object second;

    public ObjectPair(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object getKey() {
        return this.first;
    }

    @Override
    public Object getValue() {
        return this.second;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(entry.getKey(), this.first) && Objects.equals(entry.getValue(), this.second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.first) ^ Objects.hashCode(this.second);
    }

    @Override
    public String toString() {
        return this.first + "=" + this.second;
    }
}
