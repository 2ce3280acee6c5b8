/*
 * Holds the resume state for one call of UdsSessionController.writeSecurityKeyIndex. On resumption
 * it stores the passed value, sets the sign bit of result, and calls that method again with itself
 * as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public final UdsSessionController controller;
    public Object value;
    public int result;

    public ResumeState(UdsSessionController udsSessionController, Continuation continuation) {
        super(continuation);
        this.controller = udsSessionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.result |= Integer.MIN_VALUE;
        return this.controller.writeSecurityKeyIndex(null, null, this);
    }
}
