/*
 * The USB link from the app's start: the DTC screen connects to the USB tool stand-in, requests
 * sent through the screen's SendCheckManager are answered from the tool's simulated ECU (also when
 * the tool ends its lines with a carriage return and a line feed), and the state view shows device
 * not found (its "Search again" finds a tool plugged in since), low battery and disconnected.
 */
package com.evtato.technologies.tpmsdiag

import android.content.Intent
import android.os.BatteryManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.setDtc.DtcActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import phone.Phone
import unnamed.CommandFactory
import unnamed.CommandType
import unnamed.DeviceSession
import unnamed.DiagResponse
import unnamed.InvalidPositionException
import usbtool.SimulatedVehicle

/**
 * Every test that needs the link first waits for linkActive(), because the USB connection comes up
 * on background threads after the screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class UsbLinkTest {

    /**
     * isShown is false when the view or any of its ancestors is hidden, which is how the state
     * view and the content frame are told apart.
     */
    private fun Phone.shown(id: Int): Boolean = activity.findViewById<View>(id).isShown

    /**
     * Any null in the chain, such as no connection yet or no service bound, reads as not active.
     */
    private fun Phone.linkActive(): Boolean = (activity as DtcActivity).usbConnection?.service?.isActive == true

    /** Sends [type] with [data] to the standard receiver through the screen's SendCheckManager. */
    private fun Phone.send(type: CommandType, data: String, timeout: Long = 8000L): Result<DiagResponse> {
        val activity = activity as DtcActivity
        // Stays null until sendCheck returns or throws inside the coroutine.
        var result: Result<DiagResponse>? = null
        // The lifecycleScope runs on the main thread, so the coroutine only makes progress while
        // waitFor below idles the main looper.
        activity.lifecycleScope.launch {
            val command = CommandFactory.buildPattern(type, SimulatedVehicle.RECEIVER, DeviceSession.defaultParams(), data)
            // runCatching turns a thrown error, such as a timeout, into a failed Result, so tests
            // can inspect it instead of crashing the coroutine.
            result = runCatching { activity.deviceManager().checks.sendCheck(command, timeout, 1100L) }
        }
        // The wait runs 5 s past the send's own timeout, so sendCheck gives up and fills result
        // before waitFor itself times out.
        waitFor("the answer to $type", timeout + 5000) { result != null }
        return result!!
    }

    @Test
    fun withTheToolTheDtcScreenIsConnectedAndRequestsAreAnswered() {
        val phone = Phone.start().tap("DTC")
        phone.waitFor("the link to the tool") { phone.linkActive() }
        // Once linked, the screen shows its content and hides the state view.
        assertTrue(phone.shown(R.id.content_frame))
        assertFalse(phone.shown(R.id.state_view))
        assertTrue(phone.texts().containsAll(listOf("Read DTC", "Clear DTC")))

        val written = phone.send(CommandType.WRITE_HIGH_PRESSURE_THRESHOLD, "8C").getOrThrow()
        assertTrue(written.text, written.text.contains(SimulatedVehicle.RECEIVER + "FF036EA011"))
        assertEquals("8C", phone.tool!!.vehicle.ecu(SimulatedVehicle.RECEIVER)!!.values["A011"])
        val read = phone.send(CommandType.READ_HIGH_PRESSURE_THRESHOLD, "").getOrThrow()
        // The read answer carries the 8C written just before, so it reflects the earlier write.
        assertTrue(read.text, read.text.contains(SimulatedVehicle.RECEIVER + "FF0462A0118C"))
    }

    @Test
    fun answerLinesEndedByACarriageReturnAndALineFeedArriveWithoutTheLineFeed() {
        val phone = Phone.start().tap("DTC")
        phone.waitFor("the link to the tool") { phone.linkActive() }
        // The line end changes only after the link is up, so only the answers that follow end in a
        // carriage return and a line feed.
        phone.tool!!.lineEnd = "\r\n"
        phone.send(CommandType.WRITE_HIGH_PRESSURE_THRESHOLD, "8C").getOrThrow()
        val read = phone.send(CommandType.READ_HIGH_PRESSURE_THRESHOLD, "").getOrThrow()
        assertTrue(read.text, read.text.contains(SimulatedVehicle.RECEIVER + "FF0462A0118C"))
        assertFalse(read.text, read.text.startsWith("\n"))
    }

    @Test
    fun aRequestNobodyAnswersTimesOut() {
        val phone = Phone.start().tap("DTC")
        phone.waitFor("the link to the tool") { phone.linkActive() }
        phone.tool!!.vehicle.ecus.clear()
        // With a 1500 ms timeout, send waits at most 6500 ms for the failure.
        val failure = phone.send(CommandType.READ_ECU_INFORMATION, "", timeout = 1500L).exceptionOrNull()
        assertTrue(failure.toString(), failure is InvalidPositionException)
    }

    @Test
    fun withoutTheToolTheDtcScreenSaysDeviceNotFound() {
        val phone = Phone.start(withTool = false).tap("DTC")
        phone.waitFor("device not found") { "Diagnostic tool not found" in phone.texts() }
        assertFalse(phone.shown(R.id.content_frame))
    }

    @Test
    fun searchAgainFindsAToolPluggedInWithoutTheSystemSaying() {
        val phone = Phone.start(withTool = false).tap("DTC")
        phone.waitFor("device not found") { "Diagnostic tool not found" in phone.texts() }
        // No attach broadcast is sent, so the DTC screen keeps showing the not-found state until
        // asked to look again.
        phone.plugInToolUnannounced()
        assertFalse(phone.shown(R.id.content_frame))
        phone.tap("Search again")
        // Both conditions are needed: the link can be active a moment before the content frame is
        // shown.
        phone.waitFor("the link to the tool") { phone.linkActive() && phone.shown(R.id.content_frame) }
        assertTrue(phone.texts().containsAll(listOf("Read DTC", "Clear DTC")))
    }

    @Test
    fun aLowBatteryAndThenDetachingTheToolShowOnTheStateView() {
        val phone = Phone.start().tap("DTC")
        phone.waitFor("the link to the tool") { phone.linkActive() }
        // A battery-changed broadcast with the low flag set is what the screen turns into its
        // battery-low state.
        RuntimeEnvironment.getApplication()
            .sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_BATTERY_LOW, true))
        phone.waitFor("low battery") { "Diagnostic tool battery low" in phone.texts() }

        phone.detachTool()
        phone.waitFor("disconnected") { "Diagnostic tool disconnected" in phone.texts() }
        assertFalse(phone.shown(R.id.content_frame))
        // After the tool is detached, the service is no longer active and the content stays
        // hidden.
        assertFalse(phone.linkActive())
    }
}
