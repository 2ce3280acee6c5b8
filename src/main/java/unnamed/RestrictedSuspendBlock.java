/*
 * Base of a hand-written suspend block whose suspensions are restricted to its scope, such as a
 * sequence generator: it is its own continuation, with the empty coroutine context that such
 * blocks require. resumeWith runs invokeSuspend with the resumed result and, once the block
 * finishes (returns a value or throws), resumes completion with that outcome. yieldTo hands a
 * value to a sequence scope, suspending this block until the next value is asked for.
 */
package unnamed;

import java.io.Serializable;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.SequenceScope;

public abstract class RestrictedSuspendBlock implements Continuation<Object>, Serializable {
    public final Continuation<Object> completion;

    public RestrictedSuspendBlock(Continuation<Object> completion) {
        this.completion = completion;
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * A fresh copy of this block that will resume completion, started with value.
     */
    public abstract Continuation<Object> create(Continuation<Object> completion, Object value);

    /**
     * Runs the block from its current label; gives COROUTINE_SUSPENDED when it suspends.
     */
    public abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        if (this.completion == null) {
            ResultKt.throwOnFailure(outcome);
            return;
        }
        this.completion.resumeWith(outcome);
    }

    /**
     * Gives value to the scope as the sequence's next element, with this block as the
     * continuation to resume when the element after it is asked for.
     */
    protected final Object yieldTo(SequenceScope scope, Object value) {
        return scope.yield(value, this);
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
