/*
 * Drives a tire-sensor autoloc sequence as a suspending extension on the reader, and adds a thin
 * wrapper that hands a block to a task runner. The sequence fetches the wheel ID, sends one framed
 * command with a match pattern and waits for it. It then runs four reads in fixed order while
 * raising listener progress from 50 to 99, and reports 100 on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [block] for [request] on this runner and returns its result.
 */
suspend fun TaskRunner.runTask(
    request: TaskRequest,
    block: suspend CoroutineScope.() -> Any?
): Any? = execute(request, block)

/**
 * Executes a full autoloc sequence for [wheelId]: fetches the wheel ID,
 * sends the autoloc command, reads [filter] information and reports the
 * progress to the reader's listener.
 */
suspend fun TirePressureGaugeReader.runResourceProcessor(
    wheelId: String,
    filter: FilterItem
) {
    this.timer?.cancel()
    executeCommand(wheelId)
    this.listener?.setProgress(progressId, 50)

    // The same frequency value feeds both the match pattern and the command prefix, so it is read
    // once.
    val freqPref = UdsSessionController.readFrequencyPref()
    val autolocMatch = "r:$freqPref-00[78].-..-..${wheelId}0100335032000000.*"
    val autolocBody = StringFormat.concat("47", wheelId, "0153335032000000")
    // The command body is framed by a prefix built from the frequency and a suffix built from the body
    val autolocCmd = "${IdConstants.prefixBuilder.build(freqPref)}$autolocBody" +
        "${IdConstants.suffixBuilder.build(autolocBody)}"

    val command = Command(0x10017, autolocCmd, autolocMatch, null)

    sendWithRetry(wheelId, command, 8000L, 1100L)

    this.listener?.setProgress(progressId, 52)
    readWheel(52)

    this.listener?.setProgress(progressId, 88)
    readAutoloc(filter, wheelId)

    this.listener?.setProgress(progressId, 92)
    readUnitOptionsFor(wheelId, filter, 92)

    this.listener?.setProgress(progressId, 97)
    readHighWarning(wheelId)

    this.listener?.setProgress(progressId, 99)
    withContext(Dispatchers.Main) { listener?.setProgress(progressId, 100) }
}
