/*
 * Suspending handler of one value; its result is ignored by flow collectors.
 */
package unnamed

fun interface SuspendMapper {
    suspend fun apply(u: Any?): Any?
}
