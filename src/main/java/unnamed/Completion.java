/*
 * The continuation that a hand-built coroutine frame resumes when it finishes: a plain
 * continuation of any result, whose context the frame takes as its own.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Completion extends Continuation<Object> {
}
