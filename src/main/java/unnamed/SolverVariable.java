/*
 * One unknown of a Solver, standing for an anchor's position; value is valid once known is set.
 */
package unnamed;

public final class SolverVariable {
    public final Anchor anchor;
    public float value;
    public boolean known;

    public SolverVariable(Anchor anchor) {
        this.anchor = anchor;
    }

    public final void set(float value) {
        this.value = value;
        this.known = true;
    }
}
