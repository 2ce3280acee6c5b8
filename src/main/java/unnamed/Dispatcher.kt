/*
 * Runs a task later on the thread it serves, such as the main thread.
 */
package unnamed

interface Dispatcher {
    fun post(task: ItemSupplier)
}
