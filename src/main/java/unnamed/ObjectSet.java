/*
 * Open-addressing hash set with one control byte per slot, packed eight to a long in metadata.
 * A byte below 0x80 marks a used slot and holds seven bits of the element's hash; 0x80 marks an
 * empty slot and 0xFE a removed one. The last metadata word is a sentinel (all bytes 0xFF), so a
 * scan reads words 0 to length - 2, eight slots each and seven from the last. values and keys are
 * the same arrays as elements and metadata under other names.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectSet {
    private static final long EMPTY_WORD = 0x8080808080808080L;
    private static final int EMPTY = 0x80;
    private static final int DELETED = 0xFE;

    public Object[] elements;
    public Object[] values;
    public long[] metadata;
    public long[] keys;
    public int size;
    private int capacity;

    public ObjectSet() {
        this(ObjectSetDefaults.initialValue);
    }

    public ObjectSet(int initialCapacity) {
        int slots = 7;
        while (slots < initialCapacity + 1) {
            slots = slots * 2 + 1;
        }
        allocate(slots);
    }

    private void allocate(int slots) {
        capacity = slots;
        elements = new Object[slots];
        values = elements;
        int words = (slots + 1) / 8 + 1;
        metadata = new long[words];
        Arrays.fill(metadata, EMPTY_WORD);
        metadata[words - 1] = -1L;
        keys = metadata;
        size = 0;
    }

    private static int hash(Object element) {
        int h = element == null ? 0 : element.hashCode();
        return h * -862048943;
    }

    private int control(int slot) {
        return (int) ((metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF);
    }

    private void setControl(int slot, int value) {
        int word = slot >> 3;
        int shift = (slot & 7) << 3;
        metadata[word] = (metadata[word] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private int find(Object element) {
        int h = hash(element);
        int h7 = h & 0x7F;
        int slot = ((h >>> 7) % capacity);
        for (int probe = 0; probe < capacity; probe++) {
            int c = control(slot);
            if (c == EMPTY) {
                return -1;
            }
            if (c == h7 && java.util.Objects.equals(elements[slot], element)) {
                return slot;
            }
            slot = slot + 1 == capacity ? 0 : slot + 1;
        }
        return -1;
    }

    public final boolean contains(Object element) {
        return find(element) >= 0;
    }

    public final boolean add(Object element) {
        if (find(element) >= 0) {
            return false;
        }
        // Keeps at least one empty slot in eight so that a failed lookup always ends.
        if ((size + 1) * 8 > capacity * 7) {
            Object[] old = elements;
            int oldCapacity = capacity;
            long[] oldMetadata = metadata;
            allocate(capacity * 2 + 1);
            for (int i = 0; i < oldCapacity; i++) {
                if (((oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF) < 0x80) {
                    place(old[i]);
                }
            }
        }
        place(element);
        return true;
    }

    /**
     * Adds element unless it is already there; the same as add, without the result.
     */
    public final void insert(Object element) {
        add(element);
    }

    private void place(Object element) {
        int h = hash(element);
        int slot = ((h >>> 7) % capacity);
        while (control(slot) < 0x80) {
            slot = slot + 1 == capacity ? 0 : slot + 1;
        }
        elements[slot] = element;
        setControl(slot, h & 0x7F);
        size++;
    }

    public final void addAll(ObjectSet other) {
        Object[] otherElements = other.elements;
        for (int i = 0; i < other.capacity; i++) {
            if (other.control(i) < 0x80) {
                add(otherElements[i]);
            }
        }
    }

    public final boolean remove(Object element) {
        int slot = find(element);
        if (slot < 0) {
            return false;
        }
        elements[slot] = null;
        setControl(slot, DELETED);
        size--;
        return true;
    }

    public final void clear() {
        Arrays.fill(elements, null);
        Arrays.fill(metadata, EMPTY_WORD);
        metadata[metadata.length - 1] = -1L;
        size = 0;
    }

    public final boolean isEmpty() {
        return size == 0;
    }
}
