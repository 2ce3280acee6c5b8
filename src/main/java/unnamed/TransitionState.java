/*
 * Holds the observable state of one transition: visible, not animating, fraction 0, time 0 and
 * scale 1 at the start, plus source and target labels derived from a single key.
 */
package unnamed;

public final class TransitionState {
    public final BooleanState visible = ResultChecker.mutableStateOf(Boolean.TRUE);
    public final BooleanState animating = ResultChecker.mutableStateOf(Boolean.FALSE);
    public final FloatState fraction = new FloatState(0.0f);
    public final LongState time = new LongState(0L);
    public final FloatState scale = new FloatState(1.0f);
    public final TransitionLabel sourceLabel;
    public final TransitionLabel targetLabel;
    public long sourceOffset;
    public long sourceSemantics;
    public long targetOffset;
    public long targetSemantics;

    public TransitionState(String str) {
        // A key of "card" yields the labels "card source" and "card target".
        this.sourceLabel = new TransitionLabel(str.concat(" source"));
        this.targetLabel = new TransitionLabel(str.concat(" target"));
        this.sourceOffset = -1L;
        this.sourceSemantics = -1L;
        this.targetOffset = -1L;
        this.targetSemantics = -1L;
    }
}
