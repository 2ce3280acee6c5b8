/*
 * The app's start: a list of buttons, one for each job, each opening that job's screen with the
 * extras its code reads.
 */
package com.evtato.technologies.tpmsdiag

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.setDtc.DtcActivity
import com.evtato.technologies.tpmsdiag.procedures.setSecurityKey.SetSecurityKeyActivity
import com.evtato.technologies.tpmsdiag.settings.SettingsActivity
import com.evtato.technologies.ui.about.AboutActivity
import com.google.android.material.button.MaterialButton
import unnamed.ActivityValueProvider

class HomeActivity : AppCompatActivity() {

    /**
     * The list order is the order the buttons are added in. Each call builds new Intents with this
     * activity as their context. The last four entries take their Intent from
     * ActivityValueProvider.intentFor with a procedure constant, not from a plain class Intent.
     */
    private fun entries(): List<Pair<Int, Intent>> = listOf(
        R.string.home_about to Intent(this, AboutActivity::class.java),
        R.string.home_dtc to Intent(this, DtcActivity::class.java),
        R.string.title_security_key to Intent(this, SetSecurityKeyActivity::class.java),
        R.string.title_settings to Intent(this, SettingsActivity::class.java),
        R.string.title_procedure_learning to ActivityValueProvider.intentFor(this, ActivityValueProvider.PROCEDURE_LEARNING),
        R.string.title_procedure_report to ActivityValueProvider.intentFor(this, ActivityValueProvider.PROCEDURE_REPORT),
        R.string.title_procedure_detect to ActivityValueProvider.intentFor(this, ActivityValueProvider.PROCEDURE_DETECT),
        R.string.action_system_reset to ActivityValueProvider.intentFor(this, ActivityValueProvider.PROCEDURE_RESET),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The layout must contain a LinearLayout with this id; otherwise findViewById returns null
        // and the first addView call throws.
        val list = findViewById<LinearLayout>(R.id.home_entries)
        // Each pair becomes one button, so adding an entry to entries() is enough to add a button.
        for ((title, intent) in entries()) {
            val button = MaterialButton(this)
            button.setText(title)
            // The listener keeps the Intent built for its own entry, so every click on that button
            // starts that same Intent.
            button.setOnClickListener { startActivity(intent) }
            // Each button fills the list's width and is as tall as its content.
            list.addView(button, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }
}
