/*
 * A suspending test of a state value, chosen by kind. Kind 2 (the one built) accepts the final
 * state: null, or the first constant of an enum, which the state enums use for "shut down". The
 * completion passed at construction is not kept: the test is invoked directly.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendCheck(@JvmField val kind: Int, completion: Continuation<Any?>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value == null || (value is Enum<*> && value.ordinal == 0)
}
