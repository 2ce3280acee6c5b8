/*
 * Filters of the received-line stream used by SendCheckManager.buildMatcherFilter: by predicate
 * alone, by regular expression alone, or by both. The regular-expression filters share one
 * Matcher per flow, reset for every line, through RegexMatchFilter.
 */
package unnamed

import java.util.regex.Matcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow

fun Flow<String>.filterPredicate(predicate: (String) -> Boolean): Flow<String> = filter { predicate(it) }

fun Flow<String>.filterRegex(matcher: Matcher): Flow<String> = filterPredicateRegex(matcher) { true }

@Suppress("UNCHECKED_CAST")
fun Flow<String>.filterPredicateRegex(matcher: Matcher, predicate: (String) -> Boolean): Flow<String> {
    val source = this
    return flow {
        source.collect(RegexMatchFilter(this as FlowCollector<Any?>, matcher, predicate as (Any?) -> Any?))
    }
}
