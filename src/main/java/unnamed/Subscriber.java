/*
 * Continuation that can subscribe a key with a three-argument callback, either now or lazily, and
 * unsubscribe it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Subscriber extends Continuation {
    void subscribe(Object object, TriFunction triFunction);

    Subscription subscribeLazy(Object object, TriFunction triFunction);

    void unsubscribe(Object object);
}
