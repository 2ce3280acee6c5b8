/*
 * Base of hand-built coroutines, in one of two roles. Built with an arity and a completion it is
 * the body of a suspend lambda: subclasses override create (a fresh copy bound to a completion)
 * and invokeSuspend (one step of the body's state machine, resumed by label). Built with a parent
 * context and an active flag it is a standalone job coroutine: it joins the parent's job, its
 * context is the parent context plus itself, and execute waits for it to complete.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class BaseCoroutine extends JobContinuation {
    /**
     * Number of arguments of the suspend lambda, counting the continuation; 0 for a job.
     */
    public final int arity;
    public final CoroutineContext context;

    @SuppressWarnings("unchecked")
    public BaseCoroutine(int arity, Continuation completion) {
        super(true, true, (Continuation<Object>) completion, null);
        this.arity = arity;
        this.context = getContext();
    }

    public BaseCoroutine(CoroutineContext parentContext, boolean active) {
        super(active, false, null, parentContext);
        this.arity = 0;
        this.context = getContext();
        initParentJob(parentContext.get(JobKey.INSTANCE));
    }

    /**
     * Returns a fresh copy of this body bound to completion, with value as its argument.
     */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Any?) has not been overridden");
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new IllegalStateException("This coroutine has no body to resume");
    }

    protected final void throwOnFailure(Object result) {
        CoroutineUtil.throwOnFailure(result);
    }

    protected final void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
