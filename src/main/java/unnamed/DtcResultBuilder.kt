/*
 * Turns a DTC read from a receiver and the raw value of its extended data into the item the
 * configuration step stores; a DTC without a code gives none.
 */
package unnamed

class DtcResultBuilder {
    fun build(dtc: Dtc, rawValue: Int): DtcItem? {
        if (dtc.code.isEmpty()) return null
        return DtcItem(dtc.code, dtc.status, rawValue)
    }
}
