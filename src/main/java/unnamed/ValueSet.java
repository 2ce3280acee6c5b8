/*
 * Named values an operation may read while it runs.
 */
package unnamed;

import java.util.HashMap;

public final class ValueSet {
    private final HashMap<String, Object> values = new HashMap<>();

    public final Object get(String name) {
        return values.get(name);
    }

    public final void set(String name, Object value) {
        values.put(name, value);
    }
}
