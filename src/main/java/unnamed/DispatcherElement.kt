/*
 * Marks a coroutine context as running inside a transaction, and records the dispatcher the
 * transaction runs on. It is found under TransactionContext.key.
 */
package unnamed

class DispatcherElement(@JvmField val dispatcher: TaskDispatcher) : AbstractContextElement(TransactionContext.key)
