/*
 * Extra values handed to a factory when it creates an object, by ExtrasKey.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ExtrasBundle {
    public final LinkedHashMap<ExtrasKey, Object> map = new LinkedHashMap<>();

    public final ExtrasBundle set(ExtrasKey key, Object value) {
        map.put(key, value);
        return this;
    }
}
