/*
 * Continuation frame for controller.updateRfState. invokeSuspend stores the resumed result, sets
 * the sign bit of label, and re-enters updateRfState with this same frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateRfStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UdsSessionController controller;

    public UpdateRfStateContinuation(UdsSessionController watcher, Continuation co) {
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
