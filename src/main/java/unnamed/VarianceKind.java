/*
 * Variance of a type parameter or a type argument position: invariant, in (contravariant) or out
 * (covariant). label is the keyword written in source; invariant has none.
 */
package unnamed;

public enum VarianceKind {
    INVARIANT("", true, true),
    IN_VARIANCE("in", true, false),
    OUT_VARIANCE("out", false, true);

    public final String label;
    public final boolean allowsInPosition;
    public final boolean allowsOutPosition;

    VarianceKind(String label, boolean allowsInPosition, boolean allowsOutPosition) {
        this.label = label;
        this.allowsInPosition = allowsInPosition;
        this.allowsOutPosition = allowsOutPosition;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
