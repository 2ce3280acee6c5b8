/*
 * The settings job from the app's start: the units chosen on the settings screen are stored, shown
 * and used to format pressures and temperatures; the vehicle type help lists its sample codes; a
 * vehicle layout that is no vehicle type code is refused; the launching bundle's flags hide entries.
 */
package com.evtato.technologies.tpmsdiag

import android.content.Intent
import android.os.Bundle
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import phone.Phone
import unnamed.PressureTemperatureUnits
import unnamed.UnitConverter

/**
 * Every test starts from a fresh Phone.start(), so the app's unit statics are cleared before each
 * one; preferences written by one test are read back through the default shared preferences below.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, not a stored field, so each access returns the application of the test now
     * running.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The store the settings screen writes to, read back below by the same keys the app's string
     * resources name.
     */
    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(context)

    @Test
    fun chosenUnitsAreStoredShownAndFormatPressuresInPsi() {
        // Phone.tap settles after the click, so the started SettingsActivity is already on top of
        // the phone's stack here.
        val phone = Phone.start().tap("Settings")
        assertTrue(phone.activity is SettingsActivity)
        assertTrue(phone.texts().containsAll(listOf("Pressure", "bar", "Temperature", "°C")))
        // Each pair opens a list preference's dialog and picks a row, which Phone.tap clicks
        // through the dialog's list.
        phone.tap("Pressure").tap("PSI").tap("Temperature").tap("°F")
        // The stored values are the one-letter codes "P" and "F", not the labels shown on screen.
        assertEquals("P", preferences.getString(context.getString(R.string.pref_key_pressure_unit), null))
        assertEquals("F", preferences.getString(context.getString(R.string.pref_key_temperature_unit), null))
        assertTrue(phone.texts().containsAll(listOf("PSI", "°F")))
        // Once PSI is chosen, the old unit's label is no longer shown anywhere on screen.
        assertFalse(phone.texts().contains("bar"))

        // The expected strings come from the same psi format resources, so this checks which
        // format is picked for the stored unit "P", not its wording.
        assertEquals(context.getString(R.string.formatted_pressure_psi_unit, 36.25f),
            PressureTemperatureUnits.formatPressureWithUnit(10, 36.25f, 4))
        assertEquals(context.getString(R.string.formatted_pressure_psi, 36.25f),
            PressureTemperatureUnits.formatPressure(10, 36.25f, 0))
        assertEquals("PSI", PressureTemperatureUnits.getPressureUnitLabel())
        // 250 kPa full scale at raw 255 is 36.25 psi.
        assertEquals("36 PSI", UnitConverter(250f, "P", "", 1).formatRounded(255))
        // Stored temperatures are offset by 50: 75 is 25 °C, 77 °F.
        assertEquals("77°F", PressureTemperatureUnits.formatTemperature(75))
        // The new unit applies to the next format call, with no restart of the app: 75 stored is
        // 25 °C, which gives 298.
        phone.tap("Temperature").tap("K")
        assertEquals("298°K", PressureTemperatureUnits.formatTemperature(75))
    }

    @Test
    fun vehicleTypeHelpListsItsSampleCodes() {
        // Tapping this preference opens the help as a dialog over the settings screen.
        val phone = Phone.start().tap("Settings").tap("Vehicle type codes")
        assertNotNull(phone.dialog)
        // The texts pair each code with its description, in the dialog's layout order.
        assertTrue(phone.texts().containsAll(listOf("Wheel codes", "1", "One wheel", "2", "Two wheels", "Close")))
        val list = phone.dialog!!.findViewById<RecyclerView>(R.id.rv_vehicle_type)
        // itemCount counts every row of the adapter, not only those on screen.
        assertEquals(17, list.adapter!!.itemCount)
        phone.tap("Close")
        // Phone.dialog returns only a dialog that is still showing, so a dismissed one reads as
        // null.
        assertNull(phone.dialog)
    }

    @Test
    fun aLayoutThatIsNoVehicleTypeCodeIsRefused() {
        // "=text" types into the first shown field, the layout's edit box, before OK confirms it.
        val phone = Phone.start().tap("Settings").tap("Vehicle layout").tap("=[D] [D] [D]").tap("OK")
        assertTrue(phone.texts().contains("Entry not saved"))
        // The refused entry leaves the stored layout at its previous value.
        assertEquals("[D] [D] [D] [D]", preferences.getString("key_pref_layout", null))
        phone.tap("OK")
        assertTrue(phone.texts().contains("[D] [D] [D] [D]"))

        // A layout with a wheel code group is accepted, stored and shown as the entry's summary.
        phone.tap("Vehicle layout").tap("=[F] [22-22-22] [D] [D]").tap("OK")
        assertEquals("[F] [22-22-22] [D] [D]", preferences.getString("key_pref_layout", null))
        assertTrue(phone.texts().contains("[F] [22-22-22] [D] [D]"))
    }

    @Test
    fun theLaunchingBundleHidesTheWheelRoute() {
        // The keys mix naming styles; each one is read as a separate flag.
        val bundle = Bundle().apply {
            putBoolean("deviceEcuTypeIsVisible", true)
            putBoolean("DEVICE_VEHICLE_TYPE_CODE_EXPLANATION_IS_VISIBLE", true)
            putBoolean("DEVICE_WHEELS_ROUTE_IS_VISIBLE", false)
        }
        val intent = Intent(context, SettingsActivity::class.java).putExtra("bundle", bundle)
        // The activity is built directly rather than through Phone so that its intent carries the
        // bundle; setup() takes it through create, start and resume.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as SettingsActivity.SettingsFragment
        // The route flag set to false hides its preference, while the ECU type flag set to true
        // leaves that entry visible.
        assertFalse(fragment.findPreference<androidx.preference.Preference>(context.getString(R.string.pref_key_set_sensor_wheels_route))!!.isVisible)
        assertTrue(fragment.findPreference<androidx.preference.Preference>(context.getString(R.string.pref_key_ecu_type))!!.isVisible)
    }
}
