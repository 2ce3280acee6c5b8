/*
 * Filters a string flow into MatchResult values. Each string is tested against strPatternFilter
 * first, then nativeMatcher, and is forwarded only if sn.predicate also accepts it.
 */
package unnamed

import java.util.regex.Matcher
import kotlinx.coroutines.flow.FlowCollector

class PatternFilterFlow(
    val downstream: FlowCollector<MatchResult>,
    val strPatternFilter: Matcher,
    val sn: ValueFilter,
    val nativeMatcher: Matcher
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The boolean records which matcher hit. reset(value) reuses the shared Matchers, so emits
        // must not overlap.
        val result = if (strPatternFilter.reset(value).find() && sn.predicate(value)) {
            MatchResult(sn.name, value, true)
        } else if (nativeMatcher.reset(value).find() && sn.predicate(value)) {
            MatchResult(sn.name, value, false)
        } else {
            null
        }
        if (result != null) downstream.emit(result)
    }
}
