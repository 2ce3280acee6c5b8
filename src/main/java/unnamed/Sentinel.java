/*
 * Shared marker objects. VALUE stands for "closed" where a segment was searched for in a list
 * that has been closed. INSTANCE stands in for a continuation that has already completed: it
 * replaces a released intercepted continuation, and asking it for its context or resuming it
 * fails.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class Sentinel {
    public static final Object VALUE = new Marker("CLOSED");
    public static final Continuation<Object> INSTANCE = new CompletedContinuation();

    private Sentinel() {
    }

    private static final class Marker {
        private final String name;

        Marker(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "<" + this.name + ">";
        }
    }

    private static final class CompletedContinuation implements Continuation<Object> {
        @Override
        public CoroutineContext getContext() {
            throw new IllegalStateException("This continuation is already complete");
        }

        @Override
        public void resumeWith(Object result) {
            throw new IllegalStateException("This continuation is already complete");
        }

        @Override
        public String toString() {
            return "This continuation is already complete";
        }
    }
}
