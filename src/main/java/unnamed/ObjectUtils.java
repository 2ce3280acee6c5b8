/*
 * Static helpers for equality, comparison and failures, handed on to the Kotlin runtime:
 * areEqual and equal are null-safe equality, compare orders two ints, throwUninitialized and fail
 * report a lateinit property read before it was set, and getCancellable wraps an intercepted
 * continuation into a cancellable waiter.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** A waiter that can be cancelled, resuming the given intercepted continuation (reusable mode). */
    public static CancellableWaiter getCancellable(Continuation intercepted) {
        return new CancellableWaiter(2, intercepted);
    }

    /**
     * Where a text group with the given key, text and arguments is rendered through the encoder.
     * Encoder offers no call that writes text (only its nesting depth and group skipping), so
     * there is nothing to emit here.
     */
    public static void render(String key, String text, Encoder encoder, Object[] arguments) {
    }
}
