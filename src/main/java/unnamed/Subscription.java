/*
 * Handle of a registration that can be disposed. For a child attached to a parent job,
 * childCancelled tells the parent that the child failed with the given cause; it returns true when
 * the parent takes care of that cause, so the child need not report it itself.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public interface Subscription extends DisposableHandle {
    boolean childCancelled(Throwable cause);
}
