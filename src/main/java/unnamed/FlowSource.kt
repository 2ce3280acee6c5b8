/*
 * Receiver of the values a flow emits: invoke is called once per value, in order, and may suspend
 * to slow the flow down.
 */
package unnamed

fun interface FlowSource<in T> {
    suspend fun invoke(value: T)
}
