/*
 * The coroutine scope a screen's work is launched in, under the name the library code casts to.
 */
package unnamed

typealias TaskScope = kotlinx.coroutines.CoroutineScope
