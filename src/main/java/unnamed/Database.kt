/*
 * A database whose connections are handed out as TransactionScopes. runBlock runs a suspend block
 * (given as a function of the scope and the continuation) with a scope for reading only or for
 * writing, and gives the scope back when the block has finished, however it finished. tracker
 * gives the invalidation tracker that refreshes table observers after writes; coroutineScope is
 * where background refreshes run.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

abstract class Database {
    abstract val coroutineScope: CoroutineScope

    abstract fun tracker(): TableRefreshTracker

    /**
     * A connection for one block: read only, or able to write.
     */
    protected abstract fun acquireScope(readOnly: Boolean): TransactionScope

    protected abstract fun releaseScope(scope: TransactionScope)

    suspend fun runBlock(readOnly: Boolean, block: Function2<Any?, Any?, Any?>): Any? {
        val scope = acquireScope(readOnly)
        try {
            return suspendCoroutineUninterceptedOrReturn { continuation -> block.invoke(scope, continuation) }
        } finally {
            releaseScope(scope)
        }
    }
}
