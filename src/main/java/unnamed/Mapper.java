/*
 * Declares one operation that takes a Continuation and an object and returns a result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Mapper {
    Object apply(Continuation continuation, Object obj);
}
