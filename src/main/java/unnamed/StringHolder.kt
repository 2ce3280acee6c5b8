/*
 * A mutable string cell, shared between a routine and the coroutine it launches.
 */
package unnamed

class StringHolder {
    @JvmField
    var value: String = ""
}
