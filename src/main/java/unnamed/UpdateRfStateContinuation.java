/*
 * Continuation frame for controller.updateRfState. invokeSuspend stores the resumed result, sets
 * the sign bit of label, and re-enters updateRfState with this same frame.
 */
package unnamed;

public final class UpdateRfStateContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final UdsSessionController controller;

    public UpdateRfStateContinuation(UdsSessionController watcher, Continuation2 co) {
        super(co);
        this.controller = watcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.updateRfState(this);
    }
}
