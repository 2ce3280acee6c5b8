/*
 * Wraps a ZeroFloatRange as progress-range information whose current value and step count are
 * fixed at zero. Equality and hashing depend only on the wrapped range.
 */
package unnamed;

public final class ProgressRange {
    public static final ProgressRange DEFAULT_RANGE;

    public final ZeroFloatRange range;

    static {
        ZeroFloatRange zero = new ZeroFloatRange();
        DEFAULT_RANGE = new ProgressRange(zero);
    }

    public ProgressRange(ZeroFloatRange range) {
        this.range = range;
        if (Float.isNaN(0.0f)) {
            ErrorReporter.illegalArgument("current must not be NaN");
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ProgressRange) && this.range.equals(((ProgressRange) obj).range)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Float.hashCode(0.0f) is 0, so the result is range.hashCode() times 31.
        int i = Float.hashCode(0.0f) * 31;
        return (this.range.hashCode() + i) * 31;
    }

    public final String toString() {
        // Current and steps are constant text; only the range varies.
        return "ProgressBarRangeInfo(current=0.0, range=" + this.range + ", steps=0)";
    }
}
