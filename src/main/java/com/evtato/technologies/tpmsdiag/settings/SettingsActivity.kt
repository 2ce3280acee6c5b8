/*
 * The settings screen: a SettingsFragment under the toolbar. The fragment is the preference screen
 * holding every setting the app reads: pressure unit and its rounding step, temperature unit, ECU
 * (RCU) type, radio frequency, wheel route of the sensor learning, vehicle layout, and the vehicle
 * type help. A launching intent may carry a Bundle under "bundle" (extrasBundle) whose flags hide
 * the ECU type, the vehicle type help or the wheel route; a vehicle layout that is no vehicle type
 * code is refused.
 */
package com.evtato.technologies.tpmsdiag.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import unnamed.BaseActivity
import unnamed.CachedPattern
import unnamed.DialogBuilder
import unnamed.FragmentTransactionRecord
import unnamed.PressureTemperatureUnits
import unnamed.ReceiverFactory
import unnamed.ValueFactory
import unnamed.VehicleTypeDialog

class SettingsActivity : BaseActivity() {

    @JvmField
    val extrasBundle: Lazy<Bundle?> = lazy { ValueFactory(22, this).get() as Bundle? }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_one_and_only_fragment)
        BaseActivity.setupToolbar(this, findViewById<View>(R.id.content_frame), findViewById<Toolbar>(R.id.toolbar))
        setTitle(R.string.title_settings)
        PressureTemperatureUnits.context = applicationContext
        if (supportFragmentManager.findFragmentById(R.id.content_frame) == null) {
            val transaction = FragmentTransactionRecord(supportFragmentManager)
            transaction.addOperation(R.id.content_frame, SettingsFragment(), null, 1)
            transaction.commit()
        }
    }

    /**
     * The preference screen. The vehicle type entry opens the VehicleTypeDialog instead of
     * storing a value. Without a launching bundle every entry shows.
     */
    class SettingsFragment : PreferenceFragmentCompat() {

        private val extrasBundle: Bundle? by lazy { ValueFactory(23, this).get() as Bundle? }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences_settings, rootKey)
            PressureTemperatureUnits.preferences = preferenceManager.sharedPreferences
            val bundle = extrasBundle
            findPreference<Preference>(getString(R.string.pref_key_ecu_type))
                ?.isVisible = bundle?.getBoolean("deviceEcuTypeIsVisible", true) ?: true
            findPreference<Preference>(getString(R.string.pref_key_set_sensor_wheels_route))
                ?.isVisible = bundle?.getBoolean("DEVICE_WHEELS_ROUTE_IS_VISIBLE", true) ?: true
            findPreference<Preference>(getString(R.string.pref_key_vehicle_type_help))?.apply {
                isVisible = bundle?.getBoolean("DEVICE_VEHICLE_TYPE_CODE_EXPLANATION_IS_VISIBLE", true) ?: true
                setOnPreferenceClickListener {
                    VehicleTypeDialog().show(childFragmentManager, "vehicle_type_help")
                    true
                }
            }
            findPreference<Preference>("key_pref_layout")?.setOnPreferenceChangeListener { _, value ->
                isVehicleTypeCode(value as String) || refuse(R.string.pref_message_vehicle_layout_refused)
            }
        }

        /** Tells why an entry was not stored; the stored value stays. */
        private fun refuse(messageId: Int): Boolean {
            DialogBuilder(requireContext(), R.style.AlertDialogTheme_Secondary)
                .setTitle(R.string.pref_title_entry_refused)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return false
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

        /** Whether a layout entry is a code of the pattern the vehicle type codes are read with. */
        @JvmStatic
        fun isVehicleTypeCode(code: String): Boolean =
            (ReceiverFactory.labels.getValue() as CachedPattern).matches(code.trim())
    }
}
