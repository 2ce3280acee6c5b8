/*
 * Coroutine result checks and state holders: throwOnFailure rethrows the exception a failed
 * coroutine result carries, and mutableStateOf wraps a boolean in an observable BooleanState.
 */
package unnamed;

import kotlin.ResultKt;

public final class ResultChecker {
    private ResultChecker() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static BooleanState mutableStateOf(Boolean value) {
        return new BooleanState(value.booleanValue());
    }
}
