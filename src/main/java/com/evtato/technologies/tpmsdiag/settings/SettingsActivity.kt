/*
 * The settings screen: a SettingsFragment under the toolbar. The fragment is the preference screen
 * holding every setting the app reads: pressure unit and its rounding step, temperature unit, ECU
 * (RCU) type, radio frequency, wheel route of the sensor learning, vehicle layout, and the vehicle
 * type help. A launching intent may carry a Bundle under "bundle"; extrasBundle gives it.
 */
package com.evtato.technologies.tpmsdiag.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import unnamed.BaseActivity
import unnamed.FragmentTransactionRecord
import unnamed.PressureTemperatureUnits
import unnamed.VehicleTypeDialog

class SettingsActivity : BaseActivity() {

    @JvmField
    val extrasBundle: Lazy<Bundle?> = lazy { intent.extras?.getBundle("bundle") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_one_and_only_fragment)
        BaseActivity.setupToolbar(this, findViewById<View>(R.id.content_frame), findViewById<Toolbar>(R.id.toolbar))
        setTitle(R.string.title_settings)
        if (PressureTemperatureUnits.context == null) {
            PressureTemperatureUnits.context = applicationContext
        }
        if (supportFragmentManager.findFragmentById(R.id.content_frame) == null) {
            val transaction = FragmentTransactionRecord(supportFragmentManager)
            transaction.addOperation(R.id.content_frame, SettingsFragment(), null, 1)
            transaction.commit()
        }
    }

    /**
     * The preference screen. The vehicle type entry opens the VehicleTypeDialog instead of
     * storing a value.
     */
    class SettingsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences_settings, rootKey)
            if (PressureTemperatureUnits.preferences == null) {
                PressureTemperatureUnits.preferences = preferenceManager.sharedPreferences
            }
            findPreference<Preference>(getString(R.string.pref_key_vehicle_type_help))
                ?.setOnPreferenceClickListener {
                    VehicleTypeDialog().show(childFragmentManager, "vehicle_type_help")
                    true
                }
        }

        fun getHostActivity(): Any? = activity

        /** Shows the stored values again, after they were changed elsewhere. */
        fun reload() {
            preferenceScreen = null
            onCreatePreferences(null, null)
        }
    }

    companion object {
        const val STATE = 0
    }
}
