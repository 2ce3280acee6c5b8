/*
 * Sends requests to a device link and checks the replies: a request string is sent once or on a
 * repeating timer, while lines from LogHelper.responses are filtered by regex and predicate. The
 * result is the first match, a counted series of matches, or an answer the command builds itself.
 * Every check method calls cancelJobs, sets running, starts a collector on the main dispatcher,
 * schedules the send, then waits with an optional timeout before cancelling again. The running
 * flag, send job, timer and check job are shared, so one manager handles one check at a time.
 */
package unnamed

import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SendCheckManager {
    /**
     * Written by callers and by the flow's completion and read in the main-dispatcher collector,
     * so it is volatile; false makes runSendLoop ignore further results.
     */
    @Volatile
    private var running = false

    private var sendJob: Job? = null
    private var checkJob: Deferred<*>? = null
    private var timer: Timer? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later checks can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Stops the repeating timer, the one-shot send and an active check, then clears running; every
     * check method calls it before starting and after finishing.
     */
    fun cancelJobs(){
        timer?.cancel()
        sendJob?.cancel()
        checkJob?.run {
            if (isActive){
                cancel()
                checkJob = null
            }
        }

        running = false
    }

    fun flowOfCheck(command: Command): Flow<String> {
        @Suppress("UNCHECKED_CAST")
        return buildMatcherFilter(LogHelper.responses, command.answerRegex, command.onCheckAnswer as ((String) -> Boolean)?)
            .flowOn(Dispatchers.IO)
            .onCompletion {
                // Clears running when the filtered flow ends normally or by an error; a cancelled
                // flow leaves that to cancelJobs, so it cannot clear a newer check's flag.
                if (it !is CancellationException) running = false
            }
    }

    fun scheduleSend(message: String, delayMillis: Long) {
        // A period of NO_TIMEOUT (0) means a single send on the scope; any other value resends
        // every delayMillis starting at once, e.g. 500 sends at 0, 500 and 1000 ms until the timer
        // is cancelled.
        if (delayMillis == NO_TIMEOUT.toLong()) {
            sendJob?.run {
                if (isActive){
                    cancel()
                }
            }
            sendJob = scope.launch { DeviceLink.send(message) }
        } else {
            // Only one repeating timer may exist, so the previous one is cancelled before its
            // replacement is stored.
            timer?.cancel()

            Timer().also {
                it.schedule(object : TimerTask() {
                    override fun run() {
                        DeviceLink.send(message)
                    }
                }, 0, delayMillis)
                timer = it
            }
        }
    }

    suspend fun runSendLoop(
        response: Command,
        limitResultCount: Int,
        timeout: Long,
        sendPeriod: Long,
        block: (DiagResponse) -> Unit
    ) {
        cancelJobs()
        running = true
        // Collection is started before the request is scheduled, so replies to the first send can
        // be caught.
        val job = scope.async(Dispatchers.Main) {
            var counter = 0
            flowOfCheck(response).collect {
                if (!running)
                    return@collect
                block(DiagResponse(it, response.commandId))
                counter++
                if (limitResultCount in 1..counter) {
                    cancel()
                }
            }
        }
        checkJob = job

        // A request equal to this marker string sends nothing, and the check only listens.
        if (response.request != "\$\$\$") {
            scheduleSend(response.request, sendPeriod)
        }

        // On timeout withTimeoutOrNull returns null and the loop just ends; results already passed
        // to block are kept.
        try {
            if (timeout != NO_TIMEOUT.toLong()) withTimeoutOrNull(timeout) {
                job.join()
            } else job.join()
        } finally {
            running = false
            cancelJobs()
        }
    }

    suspend fun sendCheckWithRetry(
        command: CommandRecord, timeout: Long, sendDelta: Long
    ): DiagResponse {
        // Makes one sendCheckValid call and copies its answer and code into a plain DiagResponse;
        // the timeout exception passes through.
        val checkSend = sendCheckValid(command, timeout, sendDelta)
        return DiagResponse(checkSend.answer, checkSend.code)
    }

    suspend fun sendCheck(
        command: Command,
        timeout: Long,
        sendDelta: Long
    ): DiagResponse {
        cancelJobs()
        running = true
        val job = scope.async(Dispatchers.Main) {
            // first() ends the collection at the first matching line and completes the job with
            // that string.
            flowOfCheck(command).first()
        }
        checkJob = job
        if (command.request != "\$\$\$") {
            scheduleSend(command.request, sendDelta)
        }

        val answer = awaitAnswer(job, timeout)

        // Null only when the timeout expired, which is reported as InvalidPositionException after
        // the jobs are stopped.
        answer?.run {
            cancelJobs()
            return DiagResponse(answer, command.commandId)
        } ?: run {
            cancelJobs()
            throw InvalidPositionException("SendCheck TIME OUT")
        }
    }

    suspend fun collectSendResults(
        command: Command, count: Int, timeout: Long, sendDelta: Long
    ): DiagListResponse {
        val result = ArrayList<DiagResponse>()

        // result::add runs on the main dispatcher for each match, so the list fills in arrival
        // order until the count is reached, the timeout expires or the check is cancelled.
        runSendLoop(command, count, timeout, sendDelta, result::add)
        return DiagListResponse(command.commandId, result)
    }

    suspend fun sendCheckValid(
        command: CommandRecord, timeout: Long, sendDelta: Long
    ): DiagFlaggedResponse {
        cancelJobs()
        running = true

        val job = scope.async(Dispatchers.Main) {
            // The command builds its own answer and is given this manager to do so.
            command.awaitAnswer(this@SendCheckManager)
        }
        checkJob = job
        if (command.request != "\$\$\$") {
            scheduleSend(command.request, sendDelta)
        }

        val answer = awaitAnswer(job, timeout)

        answer?.run {
            cancelJobs()
            return this
        } ?: run {
            cancelJobs()

            throw InvalidPositionException("sendCheckValid TIME OUT")
        }
    }

    /**
     * The check's answer, or null when the timeout (unless NO_TIMEOUT) expires first; a failure or
     * a cancellation of the caller stops the jobs before it passes on.
     */
    private suspend fun <T> awaitAnswer(job: Deferred<T>, timeout: Long): T? =
        try {
            if (timeout == NO_TIMEOUT.toLong()) {
                job.await()
            } else {
                withTimeoutOrNull(timeout) {
                    job.await()
                }
            }
        } catch (e: Throwable) {
            cancelJobs()
            throw e
        }

    companion object {
        @JvmStatic
        fun buildMatcherFilter(
            source: SharedFlow<String>,
            regex: String,
            predicate: ((String) -> Boolean)?
        ): Flow<String> {
            // An empty regex and ".*" both mean no text constraint, so ".*" with a predicate
            // filters by the predicate alone.
            val isBlankRegex = regex.isEmpty() || regex == ".*"

            return when {
                isBlankRegex && predicate == null -> source // >> базовый фильтр
                isBlankRegex && predicate != null -> source.filterPredicate(predicate) // >> не важно какие, но ответ должен соответствовать нашим предикатам
                predicate == null -> {
                    // The pattern is compiled once per flow, and the matcher is created with empty
                    // input for the filter to use.
                    val matcher = Pattern.compile(regex).matcher("")
                    source.filterRegex(matcher) // >> Регулярное выражение
                }
                else -> {
                    val matcher = Pattern.compile(regex).matcher("")
                    source.filterPredicateRegex(matcher, predicate) // >> и регулярное выражение и предикат
                }
            }
        }

        /**
         * Zero serves both as "no timeout" and as the one-shot send period in scheduleSend.
         */
        const val NO_TIMEOUT = 0
    }
}
