/*
 * Reads the answers to a receiver scan (the broadcast request that every receiver on the radio
 * frequency answers) into receiver items. Each answer line that is a receiver record with a right
 * checksum (PressureTemperatureUnits.isValidChecksum) becomes the receiver item it describes, with
 * its position, identifier and software (PressureTemperatureUnits.parseDataRecord). Items whose
 * position is not below the receiver count are skipped; with a list of expected identifiers, only
 * items carrying one of them are kept, and items carrying one of the ignored identifiers are
 * dropped. Each position gives one item (its first answer), in position order.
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
            if (!PressureTemperatureUnits.isValidChecksum(frame.text, 0xFF)) continue
            val item = PressureTemperatureUnits.parseDataRecord(frame.text, label)
            val position = item.position
            if (position >= count || position !in POSITIONS) continue
            if (expectedIds.isNotEmpty() && !expectedIds.contains(item.identifier)) continue
            if (ignoredIds.contains(item.identifier)) continue
            if (byPosition.containsKey(position)) continue
            byPosition[position] = item
        }
        return ArrayList(byPosition.values)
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
