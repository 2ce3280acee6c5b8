/*
 * Wraps a downstream FlowCollector in one of two modes chosen by the constructor. In the text mode,
 * a value is passed on only when the shared Matcher finds a match in it and the predicate returns
 * true. In the context mode, each value goes to UndispatchedContexts.runUndispatched together with
 * the stored context, the count taken from that context at construction, and a continuation
 * wrapping the delegate. The fields are shared by both modes, so kind decides how apply casts
 * them.
 */
package unnamed

import java.util.regex.Matcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class RegexMatchFilter : FlowCollector<Any?> {

    // Kind 0 passes on text values that match the regex and the predicate;
    // kind 1 forwards every value to the delegate inside another context.
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val matcherOrCount: Any?
    @JvmField val action: Any

    constructor(delegate: FlowCollector<Any?>, context: CoroutineContext) {
        this.kind = 1
        this.target = context
        this.matcherOrCount = ThreadContexts.countElements(context)
        this.action = SuspendTaskContinuation(delegate, null, 10)
    }

    /**
     * The same Matcher is reset for every value, so one filter instance must not run apply
     * concurrently. In this mode a value that is not a String fails the cast.
     */
    constructor(delegate: FlowCollector<Any?>, matcher: Matcher, predicate: (Any?) -> Any?) {
        this.kind = 0
        this.target = delegate
        this.matcherOrCount = matcher
        this.action = predicate
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val delegate = target as FlowCollector<Any?>
                val text = value as String

                // Regex matching, then the predicate.
                if ((matcherOrCount as Matcher).reset(text).find() &&
                    (action as (Any?) -> Any?).invoke(text) as Boolean
                ) {
                    // PASS! Delegating the value.
                    delegate.emit(value)
                }
            }
            else -> {
                UndispatchedContexts.runUndispatched(
                    target as CoroutineContext,
                    value,
                    matcherOrCount,
                    action as SuspendTaskContinuation
                )
            }
        }
    }
}
