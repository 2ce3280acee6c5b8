/*
 * The security key job from the app's start: the button looks for the receivers, the one picked
 * gets the key of the screen (its key index and radio state change in the USB tool stand-in's
 * ECU) and the screen says the key is set; without a receiver the screen says so and offers the
 * button again; a receiver that stops answering ends in the error dialog.
 */
package com.evtato.technologies.tpmsdiag

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.Phone
import unnamed.ConnectionHost
import usbtool.SimulatedVehicle

@RunWith(RobolectricTestRunner::class)
class SecurityKeyTest {

    /** The security key screen, once its link to the tool is up. */
    private fun securityKeyScreen(): Phone {
        val phone = Phone.start().tap("Security key")
        phone.waitFor("the link to the tool") { (phone.activity as ConnectionHost).usbConnection?.service?.isActive == true }
        return phone
    }

    @Test
    fun settingTheKeyWritesItsIndexAndTheRadioStateToThePickedReceiver() {
        val phone = securityKeyScreen()
        val ecu = phone.tool!!.vehicle.ecu(SimulatedVehicle.RECEIVER)!!
        synchronized(phone.tool.vehicle) {
            ecu.securityKeyIndex = "03"
            ecu.rfFrequency = "03"
        }
        assertTrue(phone.texts().toString(), "GENERIC_TRAILER" in phone.texts())

        phone.tap("Reset security key").tap(SimulatedVehicle.RECEIVER)
        phone.waitFor("the key set") { "Security key set" in phone.texts() }
        synchronized(phone.tool.vehicle) {
            assertEquals("00", ecu.securityKeyIndex)
            assertEquals("04", ecu.rfFrequency)
        }
        assertTrue(phone.texts().containsAll(listOf("100 %", "Reset security key")))
    }

    @Test
    fun withoutAReceiverTheScreenSaysSoAndOffersTheButtonAgain() {
        val phone = securityKeyScreen()
        synchronized(phone.tool!!.vehicle) { phone.tool.vehicle.ecus.clear() }
        phone.tap("Reset security key")
        phone.waitFor("no receiver") { "No receiver answered" in phone.texts() }
        assertTrue(phone.texts().toString(), "Reset security key" in phone.texts())
    }

    @Test
    fun aReceiverThatStopsAnsweringEndsInTheErrorDialog() {
        val phone = securityKeyScreen()
        val vehicle = phone.tool!!.vehicle
        phone.tap("Reset security key")
        phone.waitFor("the receivers") { SimulatedVehicle.RECEIVER in phone.texts() }
        synchronized(vehicle) { vehicle.ecus.clear() }
        phone.tap(SimulatedVehicle.RECEIVER)
        phone.waitFor("the error dialog", 20_000) { phone.dialog != null && "SendCheck TIME OUT" in phone.texts() }
        phone.tap("OK")
        assertTrue(phone.texts().toString(), "Reset security key" in phone.texts())
    }
}
