/*
 * The learning wizard as several tests drive it from the app's start: the wizard on screen, its
 * vehicle, the way to the sensor step and the identifier keypad.
 */
package com.evtato.technologies.tpmsdiag

import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import org.junit.Assert.assertEquals
import phone.Phone
import unnamed.TpmsVehicle

internal val Phone.wizard: LearningActivity get() = activity as LearningActivity

internal val Phone.vehicle: TpmsVehicle get() = wizard.vehicle!!

/**
 * From the home screen to the sensor step of the first layout ("[D] [11-22-00] [D] [D]": a
 * single-wheel axle then a twin-wheel one), past the receiver step (its receiver pinged) and the
 * repeater step, once the link to the tool is up.
 */
internal fun Phone.toSensorStep(): Phone {
    tap("Sensor learning").tap("Next").tap("Ping")
    waitFor("the receiver's identifier") { vehicle.getReceiver(1).identifier.isNotEmpty() }
    tap("Next").tap("Next")
    assertEquals("Diagnose wheels", wizard.title.toString())
    return waitFor("the link to the tool") { wizard.usbConnection?.service?.isActive == true }
}

/** Types an identifier on the keypad of the current wheel and confirms it. */
internal fun Phone.typeIdentifier(identifier: String): Phone {
    tap("Sensor identifier")
    identifier.forEach { tap("key_" + it.lowercaseChar()) }
    return tap("Done")
}
