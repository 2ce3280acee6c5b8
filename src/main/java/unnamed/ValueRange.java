/*
 * Immutable pairing of a value interval with a mapped interval of the same length. Each end is
 * computed as start plus length, and toString lists all four bounds.
 */
package unnamed;

public final class ValueRange {

    public final int endMappedValue;
    public final int endValue;
    public final int startMappedValue;
    public final int startValue;

    /**
     * Example: (10, 100, 5) gives values 10 to 15 and mapped values 100 to 105; the sums are not
     * checked for int overflow.
     */
    public ValueRange(int startValue, int startMappedValue, int length) {
        this.startValue = startValue;
        this.endValue = startValue + length;
        this.startMappedValue = startMappedValue;
        this.endMappedValue = startMappedValue + length;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ValueRange.class.getName());
        sb.append("[start value=");
        sb.append(startValue);
        sb.append(", end value=");
        sb.append(endValue);
        sb.append(", start mapped-value=");
        sb.append(startMappedValue);
        sb.append(", end mapped-value=");
        return Dimensions.build(sb, endMappedValue, "]");
    }

}
