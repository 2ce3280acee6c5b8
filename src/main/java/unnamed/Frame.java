/*
 * Local state of one program run: named slots that operations store values in and read back.
 */
package unnamed;

import java.util.HashMap;

public final class Frame {
    public final HashMap<String, Object> slots = new HashMap<>();

    public final Object get(String name) {
        return slots.get(name);
    }

    public final void put(String name, Object value) {
        slots.put(name, value);
    }
}
