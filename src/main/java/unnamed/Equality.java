/*
 * Static equality helper that hands on to the Kotlin standard library.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
