/*
 * Packs four small coroutine bodies into one suspend lambda, chosen by kind. Kind 0 passes a
 * stored int to FragmentHost.resume. Kind 1 runs the LabelEmitter from VehicleLabelHolder.flow
 * with a string id. Kind 2 collects VehicleLabelHolder.events into a CollectorBlock bound to a
 * HostConnection. Kind 3, or any other value, collects the same events through collectFlow with a
 * SuspendBlock for an Owner. invoke calls create to get a fresh instance with the same kind and
 * state, then runs invokeSuspend on that copy.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class CoroutineBlock : BaseCoroutine, Function2<Any?, Any?, Any?> {
    // region initializing constructor
    constructor(parent: FragmentHost, viewId: Int, completion: Continuation<Any?>?)
            : super(2, completion) {
        // Kind 0 keeps viewId in label. invokeSuspend never advances label for this kind, so the
        // stored value stays intact.
        this.kind = 0
        this.state = parent
        this.label = viewId
    }

    /**
     * Used for kinds 1 to 3. label keeps its default of 0, which is their starting resume point.
     */
    constructor(state: Any, completion: Continuation<Any?>?, kind: Int)
            : super(2, completion) {
        this.kind = kind
        this.state = state
    }
    // endregion

    // region instance fields
    val kind: Int
    val state: Any
    var label: Int = 0
    // endregion

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        // The receiver must be a CoroutineScope or the cast fails. create ignores it, so the
        // copy's state comes only from this instance.
        val receiver = scope as CoroutineScope
        @Suppress("UNCHECKED_CAST") val format =
            (create(completion as Continuation<Any?>?, receiver) as CoroutineBlock)

        // Kind 0 discards the body's result and reports Unit.
        if (kind == 0) {
            format.invokeSuspend(Unit)
            return Unit
        }
        if (kind == 1) {
            return format.invokeSuspend(Unit)
        }
        if (kind == 2) {
            format.invokeSuspend(Unit)
            return COROUTINE_SUSPENDED
        }

        return format.invokeSuspend(Unit)
    }

    /**
     * Each branch rebuilds an instance with the same state and kind, and kind 0 also copies the
     * stored int. Any kind outside 0 to 2 is rebuilt as kind 3.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        if (kind == 0) {
            val state = state as FragmentHost
            val label = label
            return CoroutineBlock(state, label, completion)
        }
        if (kind == 1) {
            return CoroutineBlock(state as String, completion, 1)
        }
        if (kind == 2) {
            return CoroutineBlock(state as HostConnection, completion, 2)
        }

        return CoroutineBlock(state as Owner, completion, 3)
    }

    override fun invokeSuspend(input: Any?): Any? {
        // Kind 0 finishes in one step: it rethrows a failed input, then calls resume with the
        // stored int.
        if (kind == 0) {
            throwOnFailure(input)
            (state as FragmentHost).resume(label)
            return Unit
        }

        if (kind == 1) {
            // label 0 is the first entry. label is set to 1 before run is called, so if run
            // suspends, the resumption lands in the label 1 branch, which only rethrows a failure
            // and finishes with Unit.
            if (label == 0) {
                throwOnFailure(input)
                val id = state as String
                this.label = 1
                if (
                    (VehicleLabelHolder.flow.value as LabelEmitter).run(
                        this,
                        id
                    ) === COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            } else if (label == 1) {
                throwOnFailure(input)
            } else {
                // Any other label means invokeSuspend was reached without a valid start.
                illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            return Unit
        }

        if (kind == 2) {
            if (label == 0) {
                throwOnFailure(input)
                val value: EventStream = VehicleLabelHolder.events.value as EventStream
                // Each collected event is handed to a CollectorBlock bound to this instance's
                // HostConnection.
                val collector = CollectorBlock(1, state as HostConnection)
                this.label = 1

                if (value.collect(
                        collector,
                        this
                    ) === COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                if (label == 1) {
                    throwOnFailure(input)
                } else {
                    illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            // collecting never completes normally
            throw CollectEndedException(0)
        }

        // Kind 3 and any unrecognised kind use the same two-step label scheme as kind 1, returning
        // Unit once collectFlow completes.
        if (label == 0) {
            throwOnFailure(input)
            val value = VehicleLabelHolder.events.value as EventStream
            val block = SuspendBlock(state as Owner, null, 6)
            label = 1

            if (collectFlow(
                    value,
                    block,
                    this
                ) === COROUTINE_SUSPENDED
            ) {
                return COROUTINE_SUSPENDED
            }
        } else if (label == 1) {
            throwOnFailure(input)
        } else {
            illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }

        return Unit
    }
}
