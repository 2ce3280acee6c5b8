/*
 * Asks every receiver on the configured radio frequency to answer and collects the answers for a
 * while: the broadcast request is resent every 1.1 s, up to 20 answer lines are kept, and a timer
 * reports progress from 0 to 100 over the waiting time. The timer is kept in timer so that a
 * screen that stops waiting can cancel it.
 */
package unnamed

import java.util.Timer
import java.util.TimerTask

class ResponseWaiter(private val link: DeviceLink) {
    var timer: Timer? = null

    suspend fun awaitResponse(timeout: Long, onProgress: (Int) -> Unit): DiagListResponse {
        var ticks = 0
        val progressTimer = Timer()
        // One tick per hundredth of the timeout, so the ticks count percent.
        progressTimer.schedule(object : TimerTask() {
            override fun run() {
                if (ticks < 100) {
                    ticks++
                    onProgress(ticks)
                }
            }
        }, 0L, maxOf(1L, timeout / 100L))
        timer = progressTimer
        val frequency = DeviceSession.defaultParams()
        val data = "47FFFFFFFF0BFF000000000000"
        // Framed as every request line: the fixed head, the data padded to a whole frame, its crc.
        val request = WheelProtocol.header(frequency) + data + WheelProtocol.trailer(data)
        val pattern = "r:" + frequency + "-00[78].-..-[67].{9}0B.{16,20}"
        try {
            val response = link.checks.collectSendResults(Command(65557, request, pattern, null), 20, timeout, 1100L)
            onProgress(100)
            return response
        } finally {
            timer?.cancel()
        }
    }
}
