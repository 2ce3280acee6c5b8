/*
 * Null-safe equality check that hands on to the Kotlin standard library.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValueChecks {
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
