/*
 * The DTC job from the app's start: the DTC screen scans for receivers, the user picks one, and its
 * trouble codes held by the USB tool stand-in are read into the list or cleared; no receiver, a
 * receiver of the wrong type for the settings' ECU type and an ECU that stops answering each end
 * as the screen shows them.
 */
package com.evtato.technologies.tpmsdiag

import android.view.View
import androidx.preference.PreferenceManager
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.settings.SettingsActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import phone.Phone
import usbtool.SimulatedEcu
import usbtool.SimulatedVehicle

@RunWith(RobolectricTestRunner::class)
class DtcTest {

    private val Phone.ecu: SimulatedEcu get() = tool!!.vehicle.ecu(SimulatedVehicle.RECEIVER)!!

    private fun Phone.shown(id: Int): Boolean = activity.findViewById<View>(id)?.isShown == true

    /** The screen is idle again: its buttons work and no progress shows. */
    private fun Phone.idle(): Boolean =
        activity.findViewById<View>(R.id.bt_read_dtc).isEnabled && !shown(R.id.progress_circular)

    /** Opens the DTC screen, starts a read and waits for the receiver choice. */
    private fun Phone.readUntilChoice(): Phone {
        tap("DTC")
        tap("Read DTC")
        return waitFor("the receiver choice") { "Several receivers answered. Choose one." in texts() }
    }

    /** Reads the DTCs of the standard receiver from the app's start, until [last] shows. */
    private fun Phone.readStandardReceiver(last: String): Phone {
        readUntilChoice().tap("1A2B3C4D (1)")
        return waitFor("the read to end") { idle() && last in texts() }
    }

    @Test
    fun readingShowsTheCodesTheReceiverHolds() {
        val phone = Phone.start()
        phone.ecu.dtcs["5A1234"] = 0x09
        phone.ecu.dtcs["4A1001"] = 0x08
        phone.ecu.dtcOccurrences["4A1001"] = 3
        phone.readStandardReceiver("08 / 03")
        assertTrue(phone.texts().toString(), phone.texts().containsAll(listOf("C1A12-34", "09 / 01", "C0A10-01", "08 / 03")))
        assertFalse(phone.shown(R.id.tv_no_dtc_found))
    }

    @Test
    fun clearingEmptiesTheReceiverAndReadsBackNoDtc() {
        val phone = Phone.start()
        phone.ecu.dtcs["5A1234"] = 0x09
        phone.ecu.dtcs["4A1001"] = 0x08
        phone.readStandardReceiver("C0A10-01")
        phone.tap("Clear DTC")
        phone.waitFor("the clear to end") { phone.idle() && "No DTC found" in phone.texts() }
        assertTrue(phone.ecu.dtcs.isEmpty())
        assertFalse(phone.texts().contains("C1A12-34"))
    }

    @Test
    fun withNoReceiverAnsweringTheScreenSaysSo() {
        val phone = Phone.start()
        phone.tool!!.vehicle.ecus.clear()
        phone.tap("DTC").tap("Read DTC")
        phone.waitFor("the no-receiver message") { "No receiver answered" in phone.texts() }
        assertTrue(phone.idle())
    }

    @Test
    fun aMakersReceiverUnderTheGenericEcuTypeLeadsToTheWrongRcuDialog() {
        val phone = Phone.start()
        // A second receiver, whose software was made for one vehicle maker.
        phone.tool!!.vehicle.add(SimulatedEcu("2B3C4D5E")).apply {
            position = 2
            software = "42215801"
        }
        phone.readUntilChoice()
        assertTrue(phone.texts().containsAll(listOf("1A2B3C4D (1)", "2B3C4D5E (2)")))
        phone.tap("2B3C4D5E (2)")
        phone.waitFor("the wrong-RCU dialog") { "Wrong RCU type" in phone.texts() }
        phone.tap("Go to settings")
        assertTrue(phone.activity is SettingsActivity)
    }

    @Test
    fun aGenericReceiverUnderTheMakersEcuTypeLeadsToTheWrongRcuDialog() {
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(context.getString(R.string.pref_key_ecu_type), "OEM").commit()
        val phone = Phone.start()
        phone.ecu.dtcs["5A1234"] = 0x09
        phone.readUntilChoice().tap("1A2B3C4D (1)")
        phone.waitFor("the wrong-RCU dialog") { "Wrong RCU type" in phone.texts() }
        assertFalse(phone.texts().contains("C1A12-34"))
    }

    @Test
    fun anEcuThatStopsAnsweringGivesThePoliteMessageAndAnIdleScreen() {
        val phone = Phone.start()
        phone.readUntilChoice()
        phone.tool!!.vehicle.ecus.clear()
        phone.tap("1A2B3C4D (1)")
        phone.waitFor("the error message", 20_000) { "Sorry, something went wrong. Please try again." in phone.texts() }
        assertTrue(phone.idle())
        assertTrue(phone.shown(R.id.tv_no_dtc_found))
    }
}
