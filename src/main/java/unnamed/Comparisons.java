/*
 * Static comparison helper handed on to the Kotlin runtime: compare orders two ints (a char
 * compares by its code).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Comparisons {
    private Comparisons() {
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
