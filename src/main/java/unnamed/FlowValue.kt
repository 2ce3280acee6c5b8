/*
 * A destination for flow values, such as the send side of a channel; send may suspend until there
 * is room.
 */
package unnamed

interface FlowValue {
    suspend fun send(value: Any?)
}
