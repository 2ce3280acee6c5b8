/*
 * Base context element for dispatchers that run Runnables through enqueue, registered under
 * ContextKeys.INTERCEPTOR. interceptTask and withoutKey answer lookups and removals by that key.
 * They also answer for a DispatchKey whose own or base key matches and whose safeCast accepts this
 * dispatcher.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class TaskDispatcher extends AbstractContextElement implements ContextElement {
    public static final DispatchKey key;

    public abstract void enqueue(CoroutineContext context, Runnable runnable);

    public TaskDispatcher() {
        super(ContextKeys.INTERCEPTOR);
    }

    /**
     * Only an ImmediateTaskDispatcher reports that no dispatch is needed.
     */
    public boolean needsDispatch(CoroutineContext context) {
        if (this instanceof ImmediateTaskDispatcher) {
            return false;
        }
        return true;
    }

    @Override
    public final ContextElement interceptTask(ContextKey requestedKey) {
        if (requestedKey instanceof DispatchKey) {
            DispatchKey dispatchKey = (DispatchKey) requestedKey;
            // A matching DispatchKey still yields null if safeCast turns this dispatcher down.
            if (this.elementKey == dispatchKey || dispatchKey.baseKey == this.elementKey) {
                ContextElement element = (ContextElement) dispatchKey.safeCast.apply(this);
                if (element != null) {
                    return element;
                }
            }
            return null;
        } else if (ContextKeys.INTERCEPTOR == requestedKey) {
            return this;
        } else {
            return null;
        }
    }

    static {
        ContextKey baseKey = ContextKeys.INTERCEPTOR;
        key = new DispatchKey(baseKey, new ObjectConverter(5));
    }

    @Override
    public final CoroutineContext withoutKey(ContextKey k) {
        if (k instanceof DispatchKey) {
            DispatchKey dispatchKey = (DispatchKey) k;
            if (this.elementKey != dispatchKey && dispatchKey.baseKey != this.elementKey) {
                return this;
            }
            // Removal mirrors lookup: the empty context comes back only when the same key would
            // have found this element.
            if ((ContextElement) dispatchKey.safeCast.apply(this) != null) {
                return EmptyCoroutineContext.INSTANCE;
            }
            return this;
        } else if (ContextKeys.INTERCEPTOR == k) {
            return EmptyCoroutineContext.INSTANCE;
        } else {
            return this;
        }
    }

    /**
     * The count is checked first, and then a LimitedTaskDispatcher is wrapped around this
     * dispatcher.
     */
    public TaskDispatcher limitParallelism(int i) {
        DispatchUtils.checkParallelism(i);
        return new LimitedTaskDispatcher(this, i);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DispatchUtils.hexAddress(this);
    }
}
