/*
 * One entry of a SlotTable: a key with the value recorded for it.
 */
package unnamed;

public final class Slot {
    public final Object key;
    public Object value;

    public Slot(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
