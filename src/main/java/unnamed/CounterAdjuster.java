/*
 * Steps a depth counter by one on either an Encoder (kind 0) or a DepthTracker (any other kind),
 * so one object can adjust either counter.
 */
package unnamed;

public final class CounterAdjuster {
    public final int kind;
    public final Object target;

    public CounterAdjuster(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each decrement must be matched by an increment, or the depth stays off by one.
     */
    public final void decrement() {
        switch (kind) {
            case 0:
                ((Encoder) this.target).depth--;
                return;
            default:
                ((DepthTracker) this.target).depth--;
                return;
        }
    }

    public final void increment() {
        switch (kind) {
            case 0:
                ((Encoder) this.target).depth++;
                return;
            default:
                ((DepthTracker) this.target).depth++;
                return;
        }
    }
}
