/*
 * Frame of a suspend function called from Java: a subclass keeps the function's label and saved
 * locals, and its invokeSuspend calls the function again with the frame when the callee resumes
 * it. Interception, resumption and completion come from the Kotlin runtime's continuation base.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class Continuation2 extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public Continuation2(Continuation completion) {
        super((Continuation<Object>) completion);
    }
}
