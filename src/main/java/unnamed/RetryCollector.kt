/*
 * Wraps the predicate in a ScopedStartBlock that also holds this source itself and a null first
 * argument, then returns runBlock's result unchanged.
 */
package unnamed

/**
 * Passes [rateFirst] to this [FlowSource] wrapped in a [ScopedStartBlock]
 * and returns the result. [selectorIrrelevant] is handed both to the
 * source and to the block, [notifyOnError] only to the block.
 */
suspend fun <T> FlowSource<T>.retryCollect(
    rateFirst: (value: T) -> Boolean,
    notifyOnError: Boolean,
    selectorIrrelevant: Boolean
): Any? {
    return runBlock(
        selectorIrrelevant,
        ScopedStartBlock(null, rateFirst, this, notifyOnError, selectorIrrelevant)
    )
}
