/*
 * A connection to a host that is told about each vehicle label event.
 */
package unnamed

fun interface HostConnection {
    fun onEvent(event: Any?)
}
