/*
 * Lazily expands a LongMaskSet into the Long values it stands for, so callers pay only for the
 * elements they consume.
 */
package unnamed

// Yields the extra values first, then base + bit for each set bit of the low mask,
// then base + 64 + bit for each set bit of the high mask.
fun LongMaskSet.bitValues(): Sequence<Long> = sequence {
    extraValues?.let { extras ->
        for (value in extras) {
            yield(value)
        }
    }
    // With base 100 and lowBits 0b101, this yields 100 and 102.
    if (lowBits != 0L) {
        for (bit in 0 until 64) {
            if ((lowBits and (1L shl bit)) != 0L) {
                yield(base + bit)
            }
        }
    }
    if (highBits != 0L) {
        for (bit in 0 until 64) {
            if (((1L shl bit) and highBits) != 0L) {
                // Bit 0 of highBits yields base + 64.
                yield(base + bit + 64L)
            }
        }
    }
}
