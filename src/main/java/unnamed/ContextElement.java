/*
 * An element of a coroutine context that answers lookups and removals by ContextKey itself:
 * interceptTask returns the element that serves the given key, or null, and withoutKey returns
 * the context left after removing that element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext.Element {
    ContextElement interceptTask(ContextKey key);

    CoroutineContext withoutKey(ContextKey key);
}
