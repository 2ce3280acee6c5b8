/*
 * A suspend block of the database code, picked by kind, for launching in a coroutine scope.
 * Kind 9 refreshes the table observers of a TableRefresher (first) and then calls the callback
 * (second), as a background refresh after a write.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final int KIND_REFRESH = 9;

    public final Object first;
    public final Object second;
    public final int kind;

    public SuspendTask(Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SuspendTask(this.first, this.second, completion, this.kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SuspendTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case KIND_REFRESH:
                ((TableRefresher) this.first).refresh((Function0) this.second);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
