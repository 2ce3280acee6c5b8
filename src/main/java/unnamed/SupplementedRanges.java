/*
 * Adds a format code and a range count to RangeBase, and shows both, plus the inherited supplement
 * array, in its string form.
 */
package unnamed;

import java.util.Arrays;

public final class SupplementedRanges extends RangeBase {
    public int format;
    public int nRanges;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(SupplementedRanges.class.getName());
        sb.append("[format=");
        sb.append(this.format);
        sb.append(", nRanges=");
        sb.append(this.nRanges);
        sb.append(", supplement=");
        sb.append(Arrays.toString(this.supplement));
        sb.append("]");
        return sb.toString();
    }

    public SupplementedRanges(int i) {
        super(i);
    }
}
