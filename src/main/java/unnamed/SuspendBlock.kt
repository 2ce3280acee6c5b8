/*
 * A suspending function of one argument, in one of two roles. Built with an Owner (kind 6) it
 * hands each value, a vehicle label event, to the owner. Built with a block (kind 0) it returns
 * the block's value for the argument. The completion passed at construction is not kept: the
 * function is invoked directly and gives its value back to its caller.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendBlock : suspend (Any?) -> Any? {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?

    constructor(owner: Owner, completion: Continuation<Any?>?, kind: Int) {
        this.kind = kind
        this.target = owner
    }

    constructor(completion: Continuation<Any?>?, block: Function1<Any?, Any?>) {
        this.kind = 0
        this.target = block
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? {
        if (kind == 6) {
            (target as Owner).onEvent(value)
            return Unit
        }
        return (target as Function1<Any?, Any?>).invoke(value)
    }
}
