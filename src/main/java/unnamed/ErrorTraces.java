/*
 * Attaches a description of where an error happened to the throwable, as a suppressed exception,
 * so the report of the original exception carries it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ErrorTraces {
    private ErrorTraces() {
    }

    public static void attach(Throwable throwable, Function0<String> describe) {
        for (Throwable suppressed : throwable.getSuppressed()) {
            if (suppressed instanceof ContextTrace) {
                return;
            }
        }
        throwable.addSuppressed(new ContextTrace(describe.invoke()));
    }

    /**
     * The attached description; it carries no stack trace of its own.
     */
    public static final class ContextTrace extends RuntimeException {
        public ContextTrace(String message) {
            super(message, null, false, false);
        }
    }
}
