/*
 * Static stand-ins for Kotlin standard-library helpers, each handing on to the real function:
 * list views of arrays, coroutine interception, function-arity checks, index overflow and
 * suppressed diagnostics. Subclasses are named members that report their name through getName.
 */
package unnamed;

import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class IntrinsicsUtil {
    /**
     * Read by callers only to make sure this class is initialised.
     */
    public static final int initMarker = 0;
    /**
     * Read by callers only to make sure this class is initialised.
     */
    public static final int defaultFlags = 0;

    public abstract String getName();

    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static void attachDiagnostics(Throwable throwable, Throwable diagnostics) {
        ExceptionsKt.addSuppressed(throwable, diagnostics);
    }

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static boolean isFunctionOfArity(int arity, Object obj) {
        return TypeIntrinsics.isFunctionOfArity(obj, arity);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
