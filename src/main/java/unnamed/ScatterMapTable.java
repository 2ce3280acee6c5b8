/*
 * Storage of an open-addressing hash map: keys and values sit in parallel slot arrays, and
 * controlWords packs one control byte per slot, eight to a word. A control byte below 0x80 marks
 * an occupied slot; 0x80 and above mark an empty or deleted one. The word after the last group is
 * a sentinel and holds no slots.
 */
package unnamed;

public final class ScatterMapTable {
    public final long[] controlWords;
    public final Object[] keys;
    public final Object[] values;

    public ScatterMapTable(long[] controlWords, Object[] keys, Object[] values) {
        this.controlWords = controlWords;
        this.keys = keys;
        this.values = values;
    }
}
