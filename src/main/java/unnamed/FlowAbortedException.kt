/*
 * Thrown inside a flow's collector to stop the flow early once it has what it needs. owner is the
 * collector that threw it, so the operator that started the collection can tell its own abort
 * from any other cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

class FlowAbortedException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
