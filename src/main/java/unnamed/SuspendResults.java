/*
 * Runtime calls that Kotlin code cannot make itself: failure makes the failed result of an
 * exception, yieldTo calls a sequence scope's yield with an explicit continuation, and launch
 * starts a coroutine from a suspend block given as a plain two-argument function. (A
 * continuation is passed as Object, so that Kotlin sees no suspend function.)
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class SuspendResults {
    private SuspendResults() {
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object yieldTo(SequenceScope scope, Object value, Object continuation) {
        return scope.yield(value, (Continuation) continuation);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return BuildersKt.launch(scope, context, start, block);
    }
}
