/*
 * Failure helper for a switch that has no branch for the value it got.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class UnreachableBranch {
    private UnreachableBranch() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
