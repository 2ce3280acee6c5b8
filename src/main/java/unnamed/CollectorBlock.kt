/*
 * Collector of vehicle label events, chosen by kind. Kind 1 hands every event to its
 * HostConnection; it is the only kind built.
 */
package unnamed

class CollectorBlock(@JvmField val kind: Int, @JvmField val target: Any) : FlowSource<Any?> {
    override suspend fun invoke(value: Any?) {
        (target as HostConnection).onEvent(value)
    }
}
