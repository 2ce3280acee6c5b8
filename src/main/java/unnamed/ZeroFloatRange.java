/*
 * Stateless float range fixed at 0.0..0.0. Every instance equals every other, and the hash is
 * always 0 because both Float hashes are 0. lessThanOrEqual compares two Number values as floats
 * and throws ClassCastException for non-Number arguments.
 */
package unnamed;

public final class ZeroFloatRange {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ZeroFloatRange;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f) * 31 + Float.hashCode(0.0f);
    }

    @Override
    public final String toString() {
        return "0.0..0.0";
    }

    public static boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }
}
