/*
 * A SuspendMapper whose behaviour is chosen by kind. Kind 0 forwards to a wrapped mapper, and if
 * that throws, records the error in a ValueRef and rethrows it. Kind 1 stores the first value a
 * suspend predicate accepts, then aborts the flow with FlowAbortedException. Kind 2 forwards
 * strings a plain function accepts. Any other kind forwards strings in which the Matcher finds a
 * match.
 */
package unnamed

import java.util.regex.Matcher
import kotlin.jvm.internal.Ref

class SuspendPredicate(
    val kind: Int,
    val predicateOrBlock: Any,
    val value: Any?
) : SuspendMapper {

    override suspend fun apply(u: Any?): Any? {
        if (kind == 0) {
            val adapter = predicateOrBlock as SuspendMapper

            try {
                adapter.apply(u)
                return Unit
            } catch (ex: Throwable) {
                (value as Ref.ObjectRef<Any?>).element = ex
                throw ex
            }
        }

        if (kind == 1) {
            @Suppress("UNCHECKED_CAST")
            val predicate = predicateOrBlock as suspend (Any?) -> Any?
            if (predicate(u) as Boolean) {
                (value as Ref.ObjectRef<Any?>).element = u
                throw FlowAbortedException(this)
            }
            return Unit
        }

        if (kind == 2) {
            val adapter = predicateOrBlock as SuspendMapper
            // Kinds 2 and 3 require String values, and any other value fails the cast.
            val text = u as String
            @Suppress("UNCHECKED_CAST")
            if ((value as (Any?) -> Any?).invoke(text) as Boolean) {
                adapter.apply(u)
            }
            return Unit
        }

        val adapter = predicateOrBlock as SuspendMapper
        val text = u as String
        if ((value as Matcher).reset(text).find()) {
            adapter.apply(u)
        }
        return Unit
    }
}
