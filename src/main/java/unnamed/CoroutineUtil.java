/*
 * Static helpers handing on to the Kotlin standard library: throwOnFailure rethrows the exception
 * of a failed coroutine result (a FailureResult or a Kotlin Result failure) and lets any other
 * value pass, getValue reads a lazily computed value for a delegated property, and singletonSet
 * builds an immutable one-element set.
 */
package unnamed;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.reflect.KProperty;

public final class CoroutineUtil {
    private CoroutineUtil() {
    }

    public static void throwOnFailure(Object result) {
        if (result instanceof FailureResult) {
            throw sneakyThrow(((FailureResult) result).exception);
        }
        ResultKt.throwOnFailure(result);
    }

    /**
     * The property is only the delegate's key; the value comes from the lazy value alone.
     */
    public static <T> T getValue(LazyValue lazy, KProperty<?> property) {
        return (T) lazy.getValue();
    }

    public static <T> Set<T> singletonSet(T element) {
        return SetsKt.setOf(element);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
