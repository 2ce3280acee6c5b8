/*
 * Throws the standard errors of Kotlin code: an IllegalStateException with a message, and the
 * NoWhenBranchMatchedException of an exhaustive when that met an unknown value.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
