/*
 * Base of the learning wizard's presenters, each a step presenter of LearningActivity: runs their
 * coroutines on the main thread in a scope of its own, routes a failure of any of them to reset
 * and onError on the main thread, and talks to the diagnostic tool: awaitReady waits until the
 * USB link is up, and request sends a command and collects the answer lines that match its
 * pattern and pass its check.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext

abstract class BaseController(private val hostActivity: LearningActivity) : StepPresenter {

    private val supervisor = SupervisorJob()

    val scope = CoroutineScope(Dispatchers.Main + supervisor)

    /**
     * A failed task is reported through the error block of MultiStateCoroutine, which runs reset
     * and then onError on the main thread.
     */
    private val errorHandler = CoroutineExceptionHandler { _: CoroutineContext, error: Throwable ->
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = MultiStateCoroutine(error, this, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Starts a task, a suspend block taking the scope, in this controller's scope.
     */
    fun launchTask(block: Any): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(errorHandler, block = block as suspend CoroutineScope.() -> Unit)
    }

    override fun start() {}

    open fun saveState() {}

    /**
     * Puts the controller back into its idle state after a failure, before onError runs.
     */
    open fun reset() {}

    open fun onError(e: Throwable) {}

    /**
     * Cancels every task still running in this controller's scope.
     */
    fun release() {
        supervisor.cancelChildren()
    }

    /**
     * Returns once the activity's USB service reports an active link, checking every 100 ms.
     */
    suspend fun awaitReady() {
        while (hostActivity.usbConnection?.service?.isActive != true) {
            delay(100)
        }
    }

    /**
     * Sends command.request every sendPeriod ms (once when sendPeriod is 0) and collects up to
     * count answer lines matching command.answerRegex and accepted by command.onCheckAnswer,
     * until count lines arrived or timeout ms passed.
     */
    suspend fun request(command: Command, count: Int, timeout: Long, sendPeriod: Long): SensorDataRecord {
        val lines = ArrayList<String>()
        val check = command.onCheckAnswer
        val predicate: ((String) -> Boolean)? = if (check == null) null else { line -> check.invoke(line) == true }
        withTimeoutOrNull(timeout) {
            val collector = launch {
                SendCheckManager.buildMatcherFilter(LogHelper.responses, command.answerRegex, predicate)
                    .take(count)
                    .collect { lines.add(it) }
            }
            val sender = launch(Dispatchers.IO) {
                do {
                    DeviceLink.send(command.request)
                    if (sendPeriod > 0) delay(sendPeriod)
                } while (sendPeriod > 0)
            }
            collector.join()
            sender.cancel()
        }
        return SensorDataRecord(lines)
    }
}
