/*
 * Storage of an open-addressing hash set: elements sit in a slot array, and metadataWords packs
 * one control byte per slot, eight to a word. A control byte below 0x80 marks an occupied slot;
 * 0x80 and above mark an empty or deleted one. The word after the last group is a sentinel and
 * holds no slots.
 */
package unnamed;

public final class ScatterSetTable {
    public final long[] metadataWords;
    public final Object[] elements;

    public ScatterSetTable(long[] metadataWords, Object[] elements) {
        this.metadataWords = metadataWords;
        this.elements = elements;
    }
}
