/*
 * The learning wizard's ECU steps from the app's start against the USB tool stand-in: pinging the
 * receiver fills the identifier the stand-in's receiver answers with and enables Next, while a
 * receiver that does not answer leaves the ping offered and Next disabled.
 */
package com.evtato.technologies.tpmsdiag

import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.Phone
import unnamed.PressureTemperatureUnits
import unnamed.ReceiverFragment
import usbtool.SimulatedVehicle

@RunWith(RobolectricTestRunner::class)
class EcuStepsTest {

    private val Phone.wizard: LearningActivity get() = activity as LearningActivity

    private val Phone.nextEnabled: Boolean get() = find("btn_next")!!.isEnabled

    /** The banner label of receiver 1 on the receiver step. */
    private val Phone.receiverLabel: String?
        get() {
            val step = wizard.supportFragmentManager.findFragmentById(R.id.content_frame) as ReceiverFragment
            return step.getReceiverView(1)?.getBannerView()?.receiverText
        }

    /** The app keeps its preferences in statics set once a process; each test has a new app. */
    @Before
    fun forgetThePreviousTestsApp() {
        PressureTemperatureUnits.context = null
        PressureTemperatureUnits.preferences = null
    }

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
}
