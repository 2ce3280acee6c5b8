/*
 * Base of the wizard's background tasks that talk to the receivers. It owns a coroutine scope
 * whose failures go to onError, a request/answer manager for the serial link, and the running
 * state: isRunning while a run is in progress and activeStep, the receiver slot it works on.
 * start and onDestroy bracket the task's life with its screen; onDestroy cancels whatever the
 * scope still runs.
 */
package unnamed

import android.util.Log
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

abstract class BaseTask(hostActivity: LearningActivity) {
    @JvmField
    var isRunning = false

    /**
     * Receiver slot of the current or last run; 7 when none.
     */
    @JvmField
    var activeStep = 7

    @JvmField
    val sendCheckManager = SendCheckManager()

    private val supervisor = SupervisorJob()

    /**
     * Background scope of the task; an uncaught failure in one of its jobs is handed to onError
     * and leaves the other jobs running.
     */
    @JvmField
    val scope = CoroutineScope(supervisor + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        onError(throwable)
    })

    abstract fun getActivity(): LearningActivity

    /**
     * Starts block in the task's scope and returns its job.
     */
    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * Sends the request and waits for the first matching answer. The request is sent again every
     * sendDelta milliseconds until an answer arrives or timeout milliseconds have passed, which
     * throws InvalidPositionException. address names the receiver for the log.
     */
    suspend fun sendAndWait(address: String?, request: Command, timeout: Long, sendDelta: Long): DiagResponse {
        Log.d(TAG, "send to $address: ${request.request}")
        return sendCheckManager.sendCheck(request, timeout, sendDelta)
    }

    /**
     * The same as sendAndWait.
     */
    suspend fun sendWithRetry(address: String?, request: Command, timeout: Long, sendDelta: Long): DiagResponse =
        sendAndWait(address, request, timeout, sendDelta)

    /**
     * Marks the start of a run.
     */
    fun prepare() {
        isRunning = true
    }

    /**
     * Marks the end of a run, successful or not.
     */
    fun reset() {
        isRunning = false
        sendCheckManager.cancelJobs()
    }

    /**
     * Drops any request still waiting for its answer and ends the run.
     */
    fun clearState() {
        reset()
        activeStep = 7
    }

    open fun start() {
        isRunning = false
    }

    /**
     * Called when the task's screen is paused. A run keeps going in the task's scope while the
     * screen is away, and its reports reach the screen through its listener, so by default there
     * is nothing to hold back.
     */
    open fun pause() {
    }

    /**
     * Called by stop after the run has been marked as ended.
     */
    open fun onStopped() {
        sendCheckManager.cancelJobs()
    }

    open fun onError(t: Throwable) {
        Log.e(TAG, "task failed", t)
        isRunning = false
    }

    open fun onDestroy() {
        supervisor.cancelChildren()
        sendCheckManager.cancelJobs()
    }

    companion object {
        private const val TAG = "BaseTask"
    }
}
