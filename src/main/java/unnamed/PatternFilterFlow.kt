/*
 * Filters a string flow into DiagFlaggedResponse values. Each string is tested against
 * strPatternFilter first, then nativeMatcher, and is forwarded only if sn.predicate also accepts it.
 */
package unnamed

import java.util.regex.Matcher
import kotlinx.coroutines.flow.FlowCollector

class PatternFilterFlow(
    val downstream: FlowCollector<DiagFlaggedResponse>,
    val strPatternFilter: Matcher,
    val sn: CommandRecord,
    val nativeMatcher: Matcher
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The boolean records which matcher hit. reset(value) reuses the shared Matchers, so emits
        // must not overlap.
        val result = if (strPatternFilter.reset(value).find() && sn.predicate(value)) {
            DiagFlaggedResponse(sn.code, value, true)
        } else if (nativeMatcher.reset(value).find() && sn.predicate(value)) {
            DiagFlaggedResponse(sn.code, value, false)
        } else {
            null
        }
        if (result != null) downstream.emit(result)
    }
}
