/*
 * A request whose answer is checked against two patterns: pattern accepts the answer and
 * secondPattern recognises the device refusing it (a negative response). awaitAnswer waits for the
 * first received line that matches either one and passes predicate, and tells which one matched.
 */
package unnamed

import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CommandRecord(
    @JvmField val code: Int,
    @JvmField val request: String,
    @JvmField val pattern: String,
    @JvmField val secondPattern: String,
    @JvmField val predicate: (String) -> Boolean
) {
    /**
     * Suspends until an answer line arrives; manager is the one that sends the request and owns
     * this wait, and cancels it when it times out.
     */
    suspend fun awaitAnswer(manager: SendCheckManager): DiagFlaggedResponse {
        val accepting = Pattern.compile(pattern).matcher("")
        val refusing = Pattern.compile(secondPattern).matcher("")
        return flow {
            LogHelper.responses.collect(PatternFilterFlow(this, accepting, this@CommandRecord, refusing))
        }.flowOn(Dispatchers.IO).first()
    }

    override fun toString(): String = "CommandRecord(code=$code, request=$request, pattern=$pattern, secondPattern=$secondPattern)"
}
