/*
 * Turns a DTC read from a receiver and the raw value of its first extended data record into the
 * entry the configuration step stores and the report lists: the code in its letter-and-digits form
 * (for example C1234-56) and a name that carries the extended value. A DTC whose code is not six
 * hex digits, or is all zeros (an empty record), gives none.
 */
package unnamed

import android.content.Context
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class DtcResultBuilder(private val context: Context) {
    fun build(dtc: Dtc, rawValue: Int): DtcItem? {
        val code = dtc.code
        if (code.length != 6 || code.any { Character.digit(it, 16) < 0 } || code.all { it == '0' }) return null
        val readableCode = DtcEntry(code, 0, rawValue).text
        val name = context.getString(R.string.dtc_result_name, rawValue)
        return Dtc(code, DtcInfo(readableCode, name))
    }
}
