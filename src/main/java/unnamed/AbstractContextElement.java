/*
 * Base of context elements keyed by a ContextKey. By default the element answers a lookup only
 * for its own key and is removed only by that key; subclasses may widen both. Lookups with Kotlin
 * keys that are ContextKeys go through interceptTask and withoutKey, so both ways agree.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class AbstractContextElement extends AbstractCoroutineContextElement implements ContextElement {
    public final ContextKey elementKey;

    public AbstractContextElement(ContextKey elementKey) {
        super(elementKey);
        this.elementKey = elementKey;
    }

    @Override
    public ContextElement interceptTask(ContextKey key) {
        return key == this.elementKey ? this : null;
    }

    @Override
    public CoroutineContext withoutKey(ContextKey key) {
        return key == this.elementKey ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        if (key instanceof ContextKey) {
            return (E) interceptTask((ContextKey) key);
        }
        return super.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        if (key instanceof ContextKey) {
            return withoutKey((ContextKey) key);
        }
        return super.minusKey(key);
    }
}
