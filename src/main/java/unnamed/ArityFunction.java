/*
 * A cache holding at most maxSize values, dropping the least recently used one when full. get
 * gives the cached value or, on a miss, the value create makes (null: nothing cached). Every value
 * that leaves the cache, whether evicted, replaced or removed, is passed to entryRemoved with its
 * key and the value replacing it (null when none).
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ArityFunction {
    public final int maxSize;
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(0, 0.75f, true);

    public ArityFunction(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    public Object create(Object key) {
        return null;
    }

    public void entryRemoved(Object key, Object oldValue, Object newValue) {
    }

    public final Object get(Object key) {
        Object value;
        synchronized (this) {
            value = this.map.get(key);
            if (value != null) {
                return value;
            }
        }
        Object created = create(key);
        if (created == null) {
            return null;
        }
        Object previous;
        synchronized (this) {
            previous = this.map.put(key, created);
            if (previous != null) {
                // Another caller cached a value meanwhile: keep that one.
                this.map.put(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(key, created, previous);
            return previous;
        }
        trimToSize();
        return created;
    }

    public final Object put(Object key, Object value) {
        Object previous;
        synchronized (this) {
            previous = this.map.put(key, value);
        }
        if (previous != null) {
            entryRemoved(key, previous, value);
        }
        trimToSize();
        return previous;
    }

    public final Object remove(Object key) {
        Object previous;
        synchronized (this) {
            previous = this.map.remove(key);
        }
        if (previous != null) {
            entryRemoved(key, previous, null);
        }
        return previous;
    }

    public final void evictAll() {
        while (true) {
            Object key;
            Object value;
            synchronized (this) {
                Iterator<Map.Entry<Object, Object>> iterator = this.map.entrySet().iterator();
                if (!iterator.hasNext()) {
                    return;
                }
                Map.Entry<Object, Object> eldest = iterator.next();
                key = eldest.getKey();
                value = eldest.getValue();
                iterator.remove();
            }
            entryRemoved(key, value, null);
        }
    }

    private void trimToSize() {
        while (true) {
            Object key;
            Object value;
            synchronized (this) {
                if (this.map.size() <= this.maxSize) {
                    return;
                }
                Map.Entry<Object, Object> eldest = this.map.entrySet().iterator().next();
                key = eldest.getKey();
                value = eldest.getValue();
                this.map.remove(key);
            }
            entryRemoved(key, value, null);
        }
    }
}
