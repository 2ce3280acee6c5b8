/*
 * Holds the resume state for one call of UdsSessionController.writeSecurityKeyIndex. On resumption
 * it stores the passed value, sets the sign bit of result, and calls that method again with itself
 * as the continuation.
 */
package unnamed;

public final class ResumeState extends Continuation2 {
    public final UdsSessionController controller;
    public Object value;
    public int result;

    public ResumeState(UdsSessionController udsSessionController, Continuation2 continuation) {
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
