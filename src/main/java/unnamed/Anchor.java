/*
 * One side of a widget (left, top, right, bottom, baseline, or a centre) that can be connected to
 * an anchor of another widget with a margin. type is stored as the anchor kind's ordinal + 1
 * (2 LEFT, 3 TOP, 4 RIGHT, 5 BOTTOM, 6 BASELINE, 7 CENTER, 8 CENTER_X, 9 CENTER_Y). A final
 * value, once set, fixes the anchor's position.
 */
package unnamed;

public final class Anchor {
    public final Constraint owner;
    public final int type;
    public Anchor target;
    public int margin;
    public boolean hasFinalValue;
    private int finalValue;
    public SolverVariable variable;

    public Anchor(Constraint owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public final void connect(Anchor target, int margin) {
        this.target = target;
        this.margin = margin;
    }

    public final int getMargin() {
        return owner.visibility == 8 ? 0 : margin;
    }

    public final void setFinalValue(int value) {
        finalValue = value;
        hasFinalValue = true;
    }

    public final int getFinalValue() {
        return hasFinalValue ? finalValue : 0;
    }

    public final void reset() {
        hasFinalValue = false;
        finalValue = 0;
        variable = null;
    }
}
