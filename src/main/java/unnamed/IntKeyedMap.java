/*
 * Open-addressing map from int keys to values, laid out like ObjectSet: one control byte per slot
 * packed eight to a long in metadata (below 0x80 used, 0x80 empty, 0xFE removed) with a sentinel
 * last word, and the keys and values in arrays indexed by slot.
 */
package unnamed;

import java.util.Arrays;

public final class IntKeyedMap {
    private static final long EMPTY_WORD = 0x8080808080808080L;

    public int[] keys;
    public Object[] values;
    public long[] metadata;
    public int size;
    private int capacity;

    public IntKeyedMap() {
        allocate(7);
    }

    private void allocate(int slots) {
        capacity = slots;
        keys = new int[slots];
        values = new Object[slots];
        int words = (slots + 1) / 8 + 1;
        metadata = new long[words];
        Arrays.fill(metadata, EMPTY_WORD);
        metadata[words - 1] = -1L;
        size = 0;
    }

    private int control(int slot) {
        return (int) ((metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF);
    }

    private void setControl(int slot, int value) {
        int word = slot >> 3;
        int shift = (slot & 7) << 3;
        metadata[word] = (metadata[word] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private static int hash(int key) {
        return key * -862048943;
    }

    private int find(int key) {
        int h = hash(key);
        int slot = (h >>> 7) % capacity;
        for (int probe = 0; probe < capacity; probe++) {
            int c = control(slot);
            if (c == 0x80) {
                return -1;
            }
            if (c == (h & 0x7F) && keys[slot] == key) {
                return slot;
            }
            slot = slot + 1 == capacity ? 0 : slot + 1;
        }
        return -1;
    }

    public final boolean contains(int key) {
        return find(key) >= 0;
    }

    public final Object get(int key) {
        int slot = find(key);
        return slot >= 0 ? values[slot] : null;
    }

    public final void put(int key, Object value) {
        int slot = find(key);
        if (slot >= 0) {
            values[slot] = value;
            return;
        }
        if ((size + 1) * 8 > capacity * 7) {
            int[] oldKeys = keys;
            Object[] oldValues = values;
            long[] oldMetadata = metadata;
            int oldCapacity = capacity;
            allocate(capacity * 2 + 1);
            for (int i = 0; i < oldCapacity; i++) {
                if (((oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF) < 0x80) {
                    insert(oldKeys[i], oldValues[i]);
                }
            }
        }
        insert(key, value);
    }

    private void insert(int key, Object value) {
        int h = hash(key);
        int slot = (h >>> 7) % capacity;
        while (control(slot) < 0x80) {
            slot = slot + 1 == capacity ? 0 : slot + 1;
        }
        keys[slot] = key;
        values[slot] = value;
        setControl(slot, h & 0x7F);
        size++;
    }

    public final void remove(int key) {
        int slot = find(key);
        if (slot >= 0) {
            values[slot] = null;
            setControl(slot, 0xFE);
            size--;
        }
    }

    public final void clear() {
        Arrays.fill(values, null);
        Arrays.fill(metadata, EMPTY_WORD);
        metadata[metadata.length - 1] = -1L;
        size = 0;
    }

    /**
     * Copies every entry of other into this map.
     */
    public final void putAll(IntKeyedMap other) {
        for (int i = 0; i < other.capacity; i++) {
            if (other.control(i) < 0x80) {
                put(other.keys[i], other.values[i]);
            }
        }
    }
}
