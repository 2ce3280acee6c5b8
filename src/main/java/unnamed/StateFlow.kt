/*
 * A flow that always has a current value. Collecting it delivers the current value and then every
 * later distinct value, to a FlowSource or, through the same collect, to a FlowCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface StateFlow<out T> : Flow<T> {
    val value: T

    suspend fun collect(collector: FlowSource<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        collect(FlowSource { collector.emit(it) })
    }
}
