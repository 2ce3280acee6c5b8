/*
 * A job: a unit of work that is new (when built lazily), active, cancelling or completed. It can
 * be attached to a parent job, whose cancellation then cancels it, and it tells the parent when it
 * fails. Handlers registered with attachChild run once: at the start of cancelling if they asked
 * for it, otherwise at completion. STATE holds the link to the parent (a ChildHandle) or
 * JobState.NO_PARENT. The job's phase, cause and handlers are guarded by the job itself;
 * handlers always run outside that lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DisposableHandle;

public class DeferredJob extends AbstractCoroutineContextElement implements CancellableJob {
    public static final AtomicReferenceFieldUpdater STATE =
            AtomicReferenceFieldUpdater.newUpdater(DeferredJob.class, Object.class, "parentState");

    private static final int NEW = 0;
    private static final int ACTIVE = 1;
    private static final int CANCELLING = 2;
    private static final int COMPLETED = 3;

    private volatile Object parentState = JobState.NO_PARENT;
    private int phase;
    private Throwable cause;
    private final ArrayList<ChildJob> handlers = new ArrayList<>();

    public DeferredJob(boolean active) {
        super(JobKey.INSTANCE);
        this.phase = active ? ACTIVE : NEW;
    }

    /**
     * Starts the parent if needed and attaches this job to it. A job that is already complete
     * is detached again at once.
     */
    public final void initParentJob(CancellableJob parent) {
        if (parent == null) {
            STATE.set(this, JobState.NO_PARENT);
            return;
        }
        parent.start();
        Subscription handle = parent.subscribe(this);
        STATE.set(this, handle instanceof JobState ? handle : JobState.NO_PARENT);
        if (isCompleted()) {
            handle.dispose();
            STATE.set(this, JobState.NO_PARENT);
        }
    }

    /**
     * Whether this job handles failures itself (true by default): a failure that no parent takes
     * goes to handleException only then.
     */
    public boolean getActive() {
        return true;
    }

    /**
     * Whether cancelling completes this job at once because no body runs to finish it.
     */
    public boolean isParticipatingInStructuredCancel() {
        return false;
    }

    /**
     * Called with a failure that no parent took; returns true when it was handled.
     */
    public boolean handleException(Throwable exception) {
        return false;
    }

    @Override
    public final synchronized boolean isActive() {
        return phase == ACTIVE;
    }

    @Override
    public final synchronized boolean isCancelled() {
        return cause != null;
    }

    public final synchronized boolean isCompleted() {
        return phase == COMPLETED;
    }

    @Override
    public final boolean start() {
        synchronized (this) {
            if (phase != NEW) {
                return false;
            }
            phase = ACTIVE;
        }
        return true;
    }

    @Override
    public final void cancel(CancellationException cause) {
        cancelWith(cause != null ? cause : new CancellationException("Job was cancelled"));
    }

    public final boolean cancel(Throwable cause) {
        return cancelWith(cause != null ? cause : new CancellationException("Job was cancelled"));
    }

    /**
     * Records the first cause, moves a new or active job to cancelling and runs the handlers that
     * asked to hear about cancelling (which cancels the children).
     */
    protected final boolean cancelWith(Throwable cancelCause) {
        ArrayList<ChildJob> toNotify = new ArrayList<>();
        Throwable recorded;
        synchronized (this) {
            if (phase == COMPLETED) {
                return false;
            }
            if (this.cause == null) {
                this.cause = cancelCause;
            }
            recorded = this.cause;
            if (phase != CANCELLING) {
                phase = CANCELLING;
                for (ChildJob handler : handlers) {
                    if (handler.onCancelling) {
                        toNotify.add(handler);
                    }
                }
                handlers.removeAll(toNotify);
            }
        }
        for (ChildJob handler : toNotify) {
            handler.invoke(recorded);
        }
        if (isParticipatingInStructuredCancel()) {
            completeWith(null, recorded);
        }
        return true;
    }

    @Override
    public final CancellationException getCancellationException() {
        Throwable recorded;
        synchronized (this) {
            if (phase == NEW || phase == ACTIVE) {
                throw new IllegalStateException("Job is still new or active: " + this);
            }
            recorded = this.cause;
        }
        if (recorded instanceof CancellationException) {
            return (CancellationException) recorded;
        }
        if (recorded == null) {
            return new CancellationException("Job has completed normally");
        }
        CancellationException exception = new CancellationException("Job is cancelling");
        exception.initCause(recorded);
        return exception;
    }

    /**
     * Finishes the job with a result or a failure and runs the remaining handlers. A failure that
     * is not a cancellation goes to the parent first and to handleException if the parent does
     * not take it.
     */
    protected final boolean completeWith(Object result, Throwable failure) {
        ArrayList<ChildJob> toNotify;
        Throwable finalCause;
        synchronized (this) {
            if (phase == COMPLETED) {
                return false;
            }
            if (failure != null && this.cause == null) {
                this.cause = failure;
            }
            finalCause = this.cause;
            phase = COMPLETED;
            toNotify = new ArrayList<>(handlers);
            handlers.clear();
        }
        Object link = STATE.getAndSet(this, JobState.NO_PARENT);
        boolean parentTook = false;
        if (finalCause != null && !(finalCause instanceof CancellationException)) {
            if (link instanceof Subscription) {
                parentTook = ((Subscription) link).childCancelled(finalCause);
            }
            if (!parentTook && getActive()) {
                handleException(finalCause);
            }
        }
        if (link instanceof Subscription) {
            ((Subscription) link).dispose();
        }
        for (ChildJob handler : toNotify) {
            handler.invoke(finalCause);
        }
        return true;
    }

    @Override
    public final DisposableHandle attachChild(boolean onCancelling, boolean invokeImmediately, ChildJob handler) {
        Throwable current;
        synchronized (this) {
            handler.job = this;
            handler.onCancelling = onCancelling;
            if (phase == NEW || phase == ACTIVE || (phase == CANCELLING && !onCancelling)) {
                handlers.add(handler);
                return handler;
            }
            current = this.cause;
        }
        if (invokeImmediately) {
            handler.invoke(current);
        }
        return handler;
    }

    final synchronized void removeHandler(ChildJob handler) {
        handlers.remove(handler);
    }

    @Override
    public final DisposableHandle invokeOnCompletion(final AnswerCheck handler) {
        return attachChild(false, true, new ChildJob() {
            @Override
            public void invoke(Throwable cause) {
                handler.apply(cause);
            }
        });
    }

    @Override
    public final Subscription subscribe(DeferredJob child) {
        ChildHandle handle = new ChildHandle(this, child);
        attachChild(true, true, handle);
        return handle;
    }

    /**
     * A child failed: a cancellation needs nothing from the parent; any other failure cancels the
     * parent, which then takes the failure only if it handles failures itself.
     */
    public final boolean childCancelled(Throwable cause) {
        if (cause instanceof CancellationException) {
            return true;
        }
        return cancelWith(cause) && getActive();
    }

    public final void parentCancelled(DeferredJob parent) {
        cancelWith(parent.getCancellationException());
    }

    @Override
    public final Object awaitResult(Continuation2 continuation) {
        return join(continuation);
    }

    /**
     * Waits for completion: returns Unit at once for a completed job, otherwise starts a lazy job
     * and resumes the continuation with Unit when the job completes.
     */
    @SuppressWarnings("unchecked")
    protected final Object join(final Object continuation) {
        if (isCompleted()) {
            return Unit.INSTANCE;
        }
        start();
        attachChild(false, true, new ChildJob() {
            @Override
            public void invoke(Throwable cause) {
                ((Continuation<Object>) continuation).resumeWith(Unit.INSTANCE);
            }
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public ContextElement interceptTask(ContextKey key) {
        return null;
    }

    @Override
    public CoroutineContext withoutKey(ContextKey key) {
        return this;
    }

    @Override
    public String toString() {
        String name;
        synchronized (this) {
            switch (phase) {
                case NEW:
                    name = "New";
                    break;
                case ACTIVE:
                    name = "Active";
                    break;
                case CANCELLING:
                    name = "Cancelling";
                    break;
                default:
                    name = cause != null ? "Cancelled" : "Completed";
                    break;
            }
        }
        return getClass().getSimpleName() + "{" + name + "}@" + DispatchUtils.hexAddress(this);
    }
}
