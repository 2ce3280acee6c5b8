/*
 * Key of a context element of this package. A coroutine context looked up with such a key
 * returns a ContextElement, or null when the context holds none under that key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextKey extends CoroutineContext.Key<ContextElement> {
}
