/*
 * Name of one end of a transition, used in logs and tooling.
 */
package unnamed;

public final class TransitionLabel {
    public final String label;

    public TransitionLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
