/*
 * The learning wizard's ECU steps from the app's start against the USB tool stand-in: pinging the
 * receiver fills the identifier the stand-in's receiver answers with and enables Next, while a
 * receiver that does not answer leaves the ping offered and Next disabled; detecting the vehicle
 * reads the stand-in's layout and draws its axles and wheels on the receiver step, with the none,
 * multiple and failed panels for the other outcomes; resetting the detected vehicle resets the
 * stand-in's configuration and shows done, or the failed panel when the receiver does not answer;
 * reading the TPMS configuration from a receiver of the wrong type offers the settings.
 */
package com.evtato.technologies.tpmsdiag

import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.Phone
import unnamed.ReceiverFragment
import unnamed.WheelPosition
import usbtool.ReceiverCommands
import usbtool.SimulatedEcu
import usbtool.SimulatedVehicle

@RunWith(RobolectricTestRunner::class)
class EcuStepsTest {

    private val Phone.nextEnabled: Boolean get() = find("btn_next")!!.isEnabled

    private val Phone.receiverStep: ReceiverFragment
        get() = wizard.supportFragmentManager.findFragmentById(R.id.content_frame) as ReceiverFragment

    /** The banner label of receiver 1 on the receiver step. */
    private val Phone.receiverLabel: String?
        get() = receiverStep.getReceiverView(1)?.getBannerView()?.receiverText

    private val Phone.standInReceiver: SimulatedEcu get() = tool!!.vehicle.ecu(SimulatedVehicle.RECEIVER)!!

    private fun Phone.waitForStep(title: String): Phone =
        waitFor("the step $title", 20_000) { wizard.title.toString() == title }

    @Test
    fun pingingTheReceiverFillsItsIdentifierAndEnablesNext() {
        val phone = Phone.start().tap("Sensor learning").tap("Next")
        assertEquals("Set receiver", phone.wizard.title.toString())
        assertFalse(phone.nextEnabled)
        phone.tap("Ping")
        phone.waitFor("the receiver's identifier") { phone.wizard.vehicle!!.getReceiver(1).identifier.isNotEmpty() }
        assertEquals(SimulatedVehicle.RECEIVER, phone.wizard.vehicle!!.getReceiver(1).identifier)
        assertEquals(SimulatedVehicle.RECEIVER, phone.receiverLabel)
        assertTrue(phone.nextEnabled)
        phone.tap("Next")
        assertEquals("Set repeater", phone.wizard.title.toString())
        assertTrue(phone.nextEnabled)
    }

    @Test
    fun aReceiverThatDoesNotAnswerLeavesThePingOfferedAndNextDisabled() {
        val phone = Phone.start().tap("Sensor learning").tap("Next")
        phone.tool!!.vehicle.ecus.clear()
        phone.tap("Ping")
        phone.waitFor("no receiver", 20_000) { "No receiver answered" in phone.texts() }
        assertEquals("", phone.wizard.vehicle!!.getReceiver(1).identifier)
        assertEquals("Ping", phone.receiverLabel)
        assertFalse(phone.nextEnabled)
    }

    @Test
    fun detectingTheVehicleDrawsTheStandInsVehicleOnTheReceiverStep() {
        val phone = Phone.start().tap("Detect vehicle")
        // Three axles: two twin-wheel ones, then a single-wheel one.
        phone.standInReceiver.values[ReceiverCommands.LAYOUT] = "0FF900000000"
        phone.tap("Detect").waitForStep("Set receiver")
        assertEquals("[D] [22-22-11] [D] [D]", phone.wizard.vehicle!!.vehicleType.code)
        val drawn = phone.receiverStep.getReceiverView(1)!!.axleViews.map { axle ->
            axle.wheelViews.filter { it.isShown && it.width > 0 }.map { it.state }
        }
        val twin = List(4) { WheelPosition.VISIBLE }
        assertEquals(listOf(twin, twin, listOf(WheelPosition.VISIBLE, WheelPosition.AXLE, WheelPosition.AXLE, WheelPosition.VISIBLE)), drawn)
        assertEquals(SimulatedVehicle.RECEIVER, phone.receiverLabel)
        assertTrue(phone.nextEnabled)
    }

    @Test
    fun noOneAndTwoSystemsAndAReceiverThatDoesNotAnswerShowTheirPanels() {
        val phone = Phone.start().tap("Detect vehicle")
        val vehicle = phone.tool!!.vehicle
        val receiver = phone.standInReceiver
        vehicle.ecus.clear()
        phone.tap("Detect").waitFor("the none panel", 20_000) { "No TPMS system answered." in phone.texts() }
        // Two trailers in range, each with its receiver at position 1.
        vehicle.add(receiver)
        ReceiverCommands.standardTrailer(vehicle.add(SimulatedEcu("6B00D1F2")))
        phone.tap("Retry").waitFor("the multiple panel", 20_000) { "Several TPMS systems answered." in phone.texts() }
        vehicle.ecus.remove("6B00D1F2")
        receiver.values.remove(ReceiverCommands.LAYOUT)
        phone.tap("Retry").waitFor("the failed panel", 30_000) { "The TPMS system could not be detected." in phone.texts() }
        assertEquals("Detect vehicle", phone.wizard.title.toString())
    }

    @Test
    fun resettingTheDetectedVehicleResetsTheStandInAndShowsDone() {
        val phone = Phone.start().tap("Reset system").tap("Detect").waitForStep("Reset system")
        assertTrue(phone.texts().containsAll(listOf("Units found", SimulatedVehicle.RECEIVER)))
        val receiver = phone.standInReceiver
        assertTrue(receiver.sensors.isNotEmpty())
        phone.tap("Reset").waitFor("done", 20_000) { "The TPMS system was reset." in phone.texts() }
        assertEquals("000000000000", receiver.values[ReceiverCommands.LAYOUT])
        assertEquals(ReceiverCommands.NOT_PAIRED, receiver.values["A021"])
        assertTrue(receiver.sensors.isEmpty())
        // Restart offers the reset again.
        phone.tap("Restart")
        assertTrue("Reset" in phone.texts())
    }

    @Test
    fun aReceiverThatDoesNotAnswerTheResetShowsTheFailedPanelAndRetryResets() {
        val phone = Phone.start().tap("Reset system").tap("Detect").waitForStep("Reset system")
        val receiver = phone.standInReceiver
        phone.tool!!.vehicle.ecus.clear()
        phone.tap("Reset").waitFor("the failed panel", 30_000) { "The TPMS system could not be reset." in phone.texts() }
        phone.tool!!.vehicle.add(receiver)
        phone.tap("Retry").waitFor("done", 20_000) { "The TPMS system was reset." in phone.texts() }
        assertEquals("000000000000", receiver.values[ReceiverCommands.LAYOUT])
    }

    @Test
    fun aReceiverOfAVehicleMakersSoftwareWithTheGenericEcuTypeLeadsToTheSettings() {
        val phone = Phone.start()
        phone.standInReceiver.software = "42204401"
        phone.tap("TPMS configuration").tap("Read system info")
        phone.waitFor("the wrong RCU type dialog", 20_000) { "Wrong RCU type" in phone.texts() }
        phone.tap("Go to settings")
        assertTrue(phone.activity is SettingsActivity)
    }
}
