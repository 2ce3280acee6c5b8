/*
 * Base of a coroutine context element stored under one ContextKey: a lookup with that key gives
 * this element, and removing that key leaves the empty context.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class ContextElementBase extends AbstractCoroutineContextElement implements ContextElement {
    public ContextElementBase(ContextKey key) {
        super(key);
    }

    @Override
    public ContextElement interceptTask(ContextKey key) {
        return getKey() == key ? this : null;
    }

    @Override
    public CoroutineContext withoutKey(ContextKey key) {
        return minusKey(key);
    }
}
