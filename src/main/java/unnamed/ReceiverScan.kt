/*
 * Reads the answers to a receiver scan (the broadcast request that every receiver on the radio
 * frequency answers) into receiver items. An answer line reads
 * r:<frequency>-<length>-<position>-<answer code><identifier>0B<data>: the position is the
 * answering receiver's place (hex), and the 8 characters after the 2-character answer code are its
 * identifier. Answers that do not have this shape, or whose position is not below the receiver
 * count, are skipped; with a list of expected identifiers, only answers carrying one of them are
 * kept, and answers carrying one of the ignored identifiers are dropped. Each position gives one
 * item (its first answer), in position order.
 */
package unnamed

import java.util.TimerTask
import kotlin.jvm.internal.Ref

object ReceiverScan {
    /** Receiver positions an answer can come from. */
    private val POSITIONS = setOf(0, 1, 2, 3)

    fun parse(
        response: DiagListResponse,
        count: Int,
        expectedIds: List<*>,
        label: VehicleLabel,
        ignoredIds: List<*> = emptyList<Any?>()
    ): List<FilterItem> {
        val byPosition = java.util.TreeMap<Int, FilterItem>()
        for (frame in response.frames) {
            val answer = parseAnswer(frame.text) ?: continue
            val position = answer.first
            val identifier = answer.second
            if (position >= count || position !in POSITIONS) continue
            if (expectedIds.isNotEmpty() && !expectedIds.contains(identifier)) continue
            if (ignoredIds.contains(identifier)) continue
            if (byPosition.containsKey(position)) continue
            val item = FilterItem(position, label)
            item.identifier = identifier
            byPosition[position] = item
        }
        return ArrayList(byPosition.values)
    }

    /** The position and identifier of one answer line, or null when the line has another shape. */
    fun parseAnswer(text: String): Pair<Int, String>? {
        val start = text.indexOf("r:")
        if (start < 0) return null
        val parts = text.substring(start + 2).split('-')
        if (parts.size < 4) return null
        val position = parts[2].toIntOrNull(16) ?: return null
        val payload = parts[3]
        if (payload.length < 12 || payload.substring(10, 12) != "0B") return null
        return Pair(position, payload.substring(2, 10))
    }
}

/**
 * Timer task that reports the progress of a wait: each run counts one step in ticks and reports it
 * (1 to 99), so that a task run every hundredth of the wait reports percent.
 */
class ProgressTicker(private val onProgress: (Int) -> Unit, private val ticks: Ref.IntRef) : TimerTask() {
    override fun run() {
        if (ticks.element < 99) {
            ticks.element++
            onProgress(ticks.element)
        }
    }
}
