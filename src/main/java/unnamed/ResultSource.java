/*
 * Contract for types that expose a CoroutineContext through getResult.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ResultSource {
    CoroutineContext getResult();
}
