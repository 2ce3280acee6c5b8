/*
 * Feeds SendCheckManager's check flow for a Command into a suspending sink, either bounded by
 * count or unbounded.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

/**
 * Collects the check flow for [scope] into [sink]: only the first [count] elements when [count]
 * is positive, every element otherwise.
 */
internal suspend fun SendCheckManager.collectFirst(scope: Command, sink: suspend (Any?) -> Unit, count: Int) {
    if (count > 0) {
        flowOfCheck(scope).collectFirst(sink, count)
    } else {
        flowOfCheck(scope).collect(SinkCollector(sink, 1))
    }
}

private suspend fun Flow<String>.collectFirst(sink: suspend (Any?) -> Unit, count: Int) {
    // take cancels upstream after count elements; for example, a count of 3 stops after the third.
    take(count).collect(SinkCollector(sink, 0))
}
