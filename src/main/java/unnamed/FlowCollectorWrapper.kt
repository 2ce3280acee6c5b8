/*
 * Collector that sends each value it receives to a FlowValue.
 */
package unnamed

class FlowCollectorWrapper(@JvmField val target: FlowValue) : FlowSource<Any?> {
    override suspend fun invoke(value: Any?) {
        target.send(value)
    }
}
