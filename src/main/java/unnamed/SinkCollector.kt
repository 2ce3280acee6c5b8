/*
 * Flow collector that hands every value to a suspending sink. Kind 0 is used behind take (a
 * bounded collection), kind 1 for an unbounded one; both forward each value as it comes.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SinkCollector(private val sink: suspend (Any?) -> Unit, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        sink(value)
    }

    override fun toString(): String = "SinkCollector(kind=$kind)"
}
