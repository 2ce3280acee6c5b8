/*
 * A set of long values kept as bit masks: bit n of lowBits stands for base + n and bit n of
 * highBits for base + 64 + n; values outside those 128 go to extraValues (null when there are
 * none).
 */
package unnamed;

public final class LongMaskSet {
    public final long base;
    public final long lowBits;
    public final long highBits;
    public final long[] extraValues;

    public LongMaskSet(long base, long lowBits, long highBits, long[] extraValues) {
        this.base = base;
        this.lowBits = lowBits;
        this.highBits = highBits;
        this.extraValues = extraValues;
    }
}
