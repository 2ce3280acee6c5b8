/*
 * Wraps the predicate in a ScopedStartBlock that also holds this source itself and a null first
 * argument, then returns runBlock's result unchanged.
 */
package unnamed

/**
 * Passes [rateFirst] to this [Database] wrapped in a [ScopedStartBlock]
 * and returns the result. [selectorIrrelevant] is handed both to the
 * source and to the block, [notifyOnError] only to the block.
 */
suspend fun <T> Database.retryCollect(
    rateFirst: (value: T) -> Boolean,
    notifyOnError: Boolean,
    selectorIrrelevant: Boolean
): Any? {
    return runBlock(
        selectorIrrelevant,
        @Suppress("UNCHECKED_CAST")
        ScopedStartBlock(null, rateFirst as Function1<Any?, Any?>, this, notifyOnError, selectorIrrelevant)
    )
}
