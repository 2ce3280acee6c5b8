/*
 * Runs a block against a Database through a TransactionScope, as a resumable state machine. When
 * lazy is false, the block gets the scope's connection directly and nothing else happens.
 * Otherwise the block runs inside runTransaction in DEFERRED or IMMEDIATE mode. On the immediate
 * path the scope is asked twice whether a transaction is active. Before the transaction, an
 * inactive scope waits for the tracker's refresh. After it, an inactive scope schedules one
 * asynchronous refresh.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScopedStartBlock(
    completion: Continuation<Any?>?,
    val block: Function1<Any?, Any?>,
    val owner: Database,
    val lazy: Boolean,
    val deferred: Boolean
) : BaseCoroutine(
    2,
    completion
), Function2<Any?, Any?, Any?> {
    var startMode: TransactionBeginMode? = null
    var label = 0
    var result: Any? = null

    /**
     * invoke runs a fresh copy from create, so the scope reaches the state machine through result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TransactionScope
        @Suppress("UNCHECKED_CAST")
        val format = (create(p2 as Continuation<Any?>?, scope) as ScopedStartBlock)

        return format.invokeSuspend(
            Unit
        )
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val copy = ScopedStartBlock(
            completion,
            block,
            owner,
            lazy,
            deferred
        )

        // label 0 reads this stored value back as the TransactionScope.
        copy.result = value
        return copy
    }

    override fun invokeSuspend(input: Any?): Any? {
        var outcome = input
        // label picks the resume point: 0 is the first entry, 1 follows the first
        // isTransactionActive, 2 follows awaitRefresh, 3 follows runTransaction and 4 follows the
        // second isTransactionActive.
        val label = this.label
        val block = this.block
        val owner = this.owner
        val deferred = this.deferred
        var transactionResult: Any? = null
        // Each labelled run lets a resume point skip the steps already done. Leaving
        // startTransaction goes on to runTransaction, leaving transactionDone goes to the
        // after-check, and leaving checkAfter goes to refresh scheduling.
        run checkAfter@{
            lateinit var scope: TransactionScope
            run transactionDone@{
                var mode: TransactionBeginMode? = null
                run startTransaction@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    if (label == 4) {
                                        transactionResult = result
                                        // At label 4, outcome is the activity flag and
                                        // transactionResult is the value saved before suspending.
                                        throwOnFailure(outcome)
                                        return@checkAfter
                                    }
                                    illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                scope = result as TransactionScope
                                throwOnFailure(outcome)
                                return@transactionDone
                            }
                            mode = startMode
                            scope = result as TransactionScope
                            throwOnFailure(outcome)
                            return@startTransaction
                        }
                        mode = startMode
                        scope = result as TransactionScope
                        throwOnFailure(outcome)
                    } else {
                        throwOnFailure(outcome)
                        scope = result as TransactionScope
                        if (!lazy) {
                            // Non-lazy calls bypass transactions and the tracker entirely, and the
                            // block's result is returned as it is.
                            return block.invoke((scope as ConnectionHolder).connection())
                        }
                        mode = if (deferred) TransactionBeginMode.DEFERRED else TransactionBeginMode.IMMEDIATE
                        // Deferred mode skips the activity check and goes straight to
                        // runTransaction.
                        if (deferred) {
                            return@startTransaction
                        }
                        // The scope and mode are saved in fields before suspending, because each
                        // resume re-enters invokeSuspend with fresh locals. Label 1 restores them.
                        result = scope
                        startMode = mode
                        this.label = 1
                        val active = scope.isTransactionActive(this)
                        if (active === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        outcome = active
                    }
                    // Example: a false result at label 1 waits on awaitRefresh and resumes at
                    // label 2, which skips this check. A true result goes straight to
                    // runTransaction.
                    if (!(outcome as Boolean)) {
                        val tracker = owner.tracker()
                        result = scope
                        startMode = mode
                        this.label = 2
                        if (tracker.implementation.awaitRefresh(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                val transactionBlock = SuspendBlock(null, block)
                result = scope
                // startMode is cleared because no later resume point reads it.
                startMode = null
                this.label = 3
                outcome = scope.runTransaction(mode, transactionBlock, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Deferred runs return the transaction's value without the after-check.
            if (deferred) {
                return outcome
            }
            // The transaction's value is parked in result so that label 4 can return it after
            // suspending.
            result = outcome
            this.label = 4
            val active = scope.isTransactionActive(this)
            if (active === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            transactionResult = outcome
            outcome = active
        }
        if (!(outcome as Boolean)) {
            val tracker = owner.tracker()
            val implementation = tracker.implementation
            val afterRefresh = tracker.afterRefresh
            // schedule a single asynchronous refresh
            if (implementation.refreshPending.compareAndSet(false, true)) {
                launchTask(
                    implementation.owner.coroutineScope,
                    CoroutineNameElement(),
                    SuspendTask(implementation, afterRefresh, null, 9),
                    2
                )
                return transactionResult
            }
        }
        return transactionResult
    }
}
