/*
 * The learning wizard's sensor steps from the app's start, against the USB tool stand-in: pinging
 * two wheels (the button, then a volume key) fills their identifiers and readings from the sensors
 * at the tool; the wheels follow the order chosen in the settings; the identifier keypad takes Done only at the exact length, and an identifier or a
 * pinged sensor already on another wheel is refused; switching two wheels swaps their sensors and
 * the stored wheel gives a sensor back; the axle threshold dialog in psi stores the nominal
 * pressure on the axle's wheels and refuses a pressure out of its table.
 */
package com.evtato.technologies.tpmsdiag

import android.content.DialogInterface
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.vehicleui.views.VehicleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.Phone
import unnamed.AxleKey
import unnamed.Client
import unnamed.PingSensorFragment
import unnamed.SensorLearningPresenter
import unnamed.SwitchWheelsFragment
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class SensorLearningTest {

    private val Phone.step get() = wizard.supportFragmentManager.findFragmentById(R.id.content_frame)

    private val Phone.learning: SensorLearningPresenter get() = (step as PingSensorFragment).presenter!!

    /** The identifier of the sensor on a wheel of the vehicle (receiver 1). */
    private fun Phone.sensorOn(axle: Int, slot: Int): String? = vehicle.getReceiver(1).axles[axle].wheels[slot].sensor?.sensorId

    private val Phone.doneButton get() = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)

    /**
     * The sensor step of the first layout (toSensorStep). Its route starts at the left wheel of
     * axle 1 then the outer left wheel of axle 2.
     */
    private fun sensorStep(phone: Phone = Phone.start()): Phone {
        phone.toSensorStep()
        assertEquals(listOf(AxleKey(1, 0, 0), AxleKey(1, 1, 0)), phone.learning.wheelPositions.take(2))
        return phone
    }

    /** Holds the tool at a wheel, by its wheel code ("10": axle 2, outer left wheel). */
    private fun Phone.holdToolAt(location: String?) = synchronized(tool!!.vehicle) { tool.vehicle.toolAt = location }

    /** The sensors that answered a ping, as the dialog lists them. */
    private fun Phone.pingedRows(): List<String> {
        waitFor("the sensors that answered") { dialog != null }
        assertTrue(texts().toString(), "Sensors that answered" in texts())
        val list = Phone.views(dialog!!.window!!.decorView).filterIsInstance<ListView>().single()
        return (0 until list.adapter.count).map { (list.adapter.getView(it, null, list) as TextView).text.toString() }
    }

    @Test
    fun pingingTwoWheelsFillsTheirIdentifiersAndReadings() {
        val phone = sensorStep()
        synchronized(phone.tool!!.vehicle) {
            phone.tool.vehicle.tires.getValue("00").apply { pressureKpa = 700; temperatureCelsius = 31; batteryLow = true }
            phone.tool.vehicle.tires.getValue("10").apply { pressureKpa = 850; temperatureCelsius = 18 }
        }
        phone.holdToolAt("00")
        phone.tap("fab_ping_sensor")
        assertEquals(listOf("7D3E0000   7.0 bar   31°C"), phone.pingedRows())
        phone.tap("7D3E0000   7.0 bar   31°C")
        assertEquals(1, phone.learning.wheelIndex)

        // A volume key pings the wheel now selected.
        phone.holdToolAt("10")
        phone.wizard.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(listOf("7D3E0010   8.5 bar   18°C"), phone.pingedRows())
        phone.tap("7D3E0010   8.5 bar   18°C")
        assertEquals(2, phone.learning.wheelIndex)

        phone.tap("Next")
        assertEquals("Switch wheels", phone.wizard.title.toString())
        val first = phone.vehicle.getReceiver(1).axles[0].wheels[0].sensor!!
        val second = phone.vehicle.getReceiver(1).axles[1].wheels[0].sensor!!
        assertEquals(listOf("7D3E0000", "7D3E0010"), listOf(first.sensorId, second.sensorId))
        // Readings: pressure on the sensors' 0 to 1400 kPa byte, temperature plus 50, battery 0 when low.
        assertEquals(listOf(128, 81, 0), listOf(first.rawPressure, first.rawTemperature, first.batteryLevel))
        assertEquals(listOf(155, 68, 7), listOf(second.rawPressure, second.rawTemperature, second.batteryLevel))
        // The wheels left out keep no sensor of theirs.
        assertEquals("FFFFFFFE", phone.sensorOn(0, 3))
    }

    @Test
    fun theWheelOrderFromTheSettingsIsTheRoute() {
        val outerFirst = listOf(AxleKey(1, 0, 0), AxleKey(1, 1, 0), AxleKey(1, 1, 3), AxleKey(1, 0, 3), AxleKey(1, 1, 1), AxleKey(1, 1, 2))
        assertEquals(outerFirst, sensorStep().learning.wheelPositions)
        val phone = Phone.start().tap("Settings").tap("Wheel order").tap("Around the vehicle").back()
        val sideBySide = listOf(AxleKey(1, 0, 0), AxleKey(1, 1, 0), AxleKey(1, 1, 1), AxleKey(1, 1, 3), AxleKey(1, 1, 2), AxleKey(1, 0, 3))
        assertEquals(sideBySide, sensorStep(phone).learning.wheelPositions)
    }

    @Test
    fun theKeypadTakesOnlyAFullIdentifierAndAUsedOneIsRefused() {
        val phone = sensorStep()
        phone.holdToolAt("00")
        phone.tap("fab_ping_sensor").pingedRows()
        phone.tap("7D3E0000   8.0 bar   20°C")

        phone.tap("Sensor identifier")
        "7D3E000".forEach { phone.tap("key_" + it.lowercaseChar()) }
        assertFalse(phone.doneButton.isEnabled)
        phone.tap("key_0")
        assertTrue(phone.doneButton.isEnabled)
        phone.tap("key_2")
        assertFalse(phone.doneButton.isEnabled)
        phone.tap("key_backspace")
        assertTrue(phone.texts().toString(), "7D3E0000" in phone.texts())
        phone.tap("Done")
        assertTrue(phone.texts().toString(), "This identifier is already used on another wheel." in phone.texts())
        assertEquals(1, phone.learning.wheelIndex)
        assertEquals("FFFFFFFE", phone.learning.wheelStates.getValue(AxleKey(1, 1, 0)).sensorId)

        phone.typeIdentifier("0BADCAFE")
        assertEquals(2, phone.learning.wheelIndex)
        assertEquals("0BADCAFE", phone.learning.selectedSensors.getValue(AxleKey(1, 1, 0))!!.sensorId)

        // The sensor of the first wheel, pinged again at the next wheel, is not offered.
        phone.tap("fab_ping_sensor")
        phone.waitFor("the answer to the ping") { "No sensor found." in phone.texts() }
        assertNull(phone.dialog)
        assertEquals(2, phone.learning.wheelIndex)
    }

    @Test
    fun switchingTwoWheelsSwapsTheirSensors() {
        val phone = sensorStep()
        phone.typeIdentifier("0000AAAA").typeIdentifier("0000BBBB").tap("Next")
        assertEquals("Switch wheels", phone.wizard.title.toString())
        val drawing = (phone.step as SwitchWheelsFragment).binding!!.tertiary as VehicleView
        fun tapWheel(key: AxleKey) = phone.apply { drawing.getWheelView(key)!!.performClick(); settle() }

        tapWheel(AxleKey(1, 0, 0))
        assertTrue(phone.texts().containsAll(listOf("0000AAAA", "Tap a wheel to swap it with the stored wheel.")))
        assertNull(phone.sensorOn(0, 0))
        tapWheel(AxleKey(1, 1, 0))
        assertTrue(phone.texts().toString(), "0000BBBB" in phone.texts())
        tapWheel(AxleKey(1, 0, 0))
        assertTrue(phone.texts().toString(), "Tap a wheel to take it out." in phone.texts())
        assertEquals(listOf("0000BBBB", "0000AAAA"), listOf(phone.sensorOn(0, 0), phone.sensorOn(1, 0)))

        // A sensor taken out goes back to its wheel through the stored wheel.
        tapWheel(AxleKey(1, 1, 3))
        assertNull(phone.sensorOn(1, 3))
        phone.tap("wv_current_stored")
        assertEquals("FFFFFFFE", phone.sensorOn(1, 3))
        assertTrue(phone.texts().toString(), "Tap a wheel to take it out." in phone.texts())
    }

    @Test
    fun theThresholdDialogInPsiStoresTheNominalPressureOnTheAxle() {
        val phone = Phone.start().tap("Settings").tap("Pressure").tap("PSI").back()
        sensorStep(phone)
        val drawing = (phone.step as PingSensorFragment).pingBinding!!.vehicleView
        drawing.getAxleView(AxleKey(1, 1, 0))!!.frameView.performClick()
        phone.settle()
        assertTrue(phone.texts().toString(), phone.texts().containsAll(listOf("Nominal pressure", "PSI")))
        val field = phone.dialog!!.findViewById<EditText>(R.id.tv_pressure)
        // The nominal pressure slider's far end is the table's highest pressure, 1200 kPa.
        val nominal = phone.dialog!!.findViewById<SeekBar>(R.id.sb_nominal)
        nominal.progress = nominal.max
        assertTrue(phone.texts().toString(), "Warning: 90% - 156 PSI" in phone.texts())

        phone.tap("tv_pressure=300")
        assertFalse(phone.doneButton.isEnabled)
        assertNotNull(field.error)
        phone.tap("tv_pressure=102")
        assertTrue(phone.doneButton.isEnabled)
        assertNull(field.error)
        assertTrue(phone.texts().toString(), phone.texts().containsAll(listOf("Warning: 90% - 91 PSI", "Alert: 75% - 75 PSI")))
        // The temperature table ends with its off value.
        val temperature = phone.dialog!!.findViewById<SeekBar>(R.id.sb_temperature)
        temperature.progress = temperature.max
        assertTrue(phone.texts().toString(), "Temperature: Inactive" in phone.texts())
        phone.tap("Done")

        val converter = Client.createUnitsConfig(phone.vehicle.settings)
        val axles = phone.vehicle.getReceiver(1).axles
        assertTrue(axles[1].wheels.all { abs(converter.convert("P", it.nominalValue) - 102f) <= 0.5f })
        assertTrue(axles[1].wheels.all { it.warningRate == 0.9f && it.alertRate == 0.75f })
        assertTrue(axles[0].wheels.all { it.nominalValue == 0 && it.warningRate == 0f })
        assertEquals(255, phone.vehicle.warningTemperature)
        assertEquals(1.25f, phone.vehicle.referencePressure)
    }
}
