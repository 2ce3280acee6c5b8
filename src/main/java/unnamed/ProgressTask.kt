/*
 * Timer task that moves a progress value up by one on each run while a long command is awaited,
 * stopping at 99: for a write procedure it reports to the procedure's host, for the ECU scan to
 * the receiver banner of the scanning fragment.
 */
package unnamed

import java.util.TimerTask

class ProgressTask private constructor(
    private val counter: IntHolder,
    private val procedure: ProcedureCommand?,
    private val scanHost: AutolocHost?,
    private val receiverIndex: Int
) : TimerTask() {

    constructor(counter: IntHolder, procedure: ProcedureCommand, receiverIndex: Int) :
        this(counter, procedure, null, receiverIndex)

    constructor(scanHost: AutolocHost, receiverIndex: Int, counter: IntHolder) :
        this(counter, null, scanHost, receiverIndex)

    override fun run() {
        if (counter.value < 99) {
            counter.value++
        }
        procedure?.listener?.onProgress(receiverIndex, counter.value)
        scanHost?.fragment?.postReceiverUpdate(receiverIndex, counter.value)
    }
}
