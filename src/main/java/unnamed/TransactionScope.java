/*
 * A database connection lent to one block, able to run transactions. Both calls are suspend
 * functions taking their continuation (a kotlin.coroutines.Continuation) last: isTransactionActive gives whether a transaction is
 * open on the connection, and runTransaction runs block inside a transaction begun in mode
 * (DEFERRED or IMMEDIATE), committing when the block returns and rolling back when it throws.
 */
package unnamed;

public interface TransactionScope {
    Object isTransactionActive(Object continuation);

    Object runTransaction(TransactionBeginMode mode, SuspendBlock block, Object continuation);
}
