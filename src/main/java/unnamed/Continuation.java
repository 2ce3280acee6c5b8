/*
 * Holds a continuation's coroutine context and releases its intercepted continuation. When no
 * context is given, the context is taken from the completion, or null if there is none.
 * releaseIntercepted waits until the intercepted continuation is no longer claimed and detaches
 * any cancellable task stored in its state. It then replaces parentJob with a sentinel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public abstract class Continuation extends AbstractCoroutine {
    public transient kotlin.coroutines.Continuation<Object> parentJob;
    public final CoroutineContext context;

    public Continuation(kotlin.coroutines.Continuation<Object> completion, CoroutineContext coroutineContext) {
        super(completion);
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        coroutineContext.getClass();
        return coroutineContext;
    }

    @Override // unnamed.AbstractCoroutine
    public void releaseIntercepted() {
        kotlin.coroutines.Continuation<Object> completion = this.parentJob;
        // There is nothing to release when no intercepted continuation was stored, or when the
        // stored one is this object itself.
        if (completion != null && completion != this) {
            ContextElement element = getContext().get(ContextKeys.INTERCEPTOR);
            element.getClass();
            // The interceptor must be present in the context; a missing one fails with
            // NullPointerException before any state is read.
            TaskDispatcher dispatcher = (TaskDispatcher) element;
            ReusableContinuation reusable = (ReusableContinuation) completion;
            AtomicReferenceFieldUpdater state = ReusableContinuation.STATE;
            // Wait until the continuation is no longer claimed for reuse
            while (state.get(reusable) == Markers.CLAIMED) {
            }
            // The state is read again after the wait; only a CancellableTask value has a child to
            // detach, and any other value is ignored.
            Object current = state.get(reusable);
            CancellableTask task;
            if (current instanceof CancellableTask) {
                task = (CancellableTask) current;
            } else {
                task = null;
            }
            if (task != null) {
                task.detachChild();
            }
        }
        this.parentJob = Sentinel.INSTANCE;
    }

    public Continuation(kotlin.coroutines.Continuation<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }
}
