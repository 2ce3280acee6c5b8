/*
 * Lazy values of a LearningActivity read from its launching intent, picked by kind: 1 is the
 * Bundle under the "bundle" extra (its int "menu", unless 0, is the title of every step; its
 * string "procedure" the procedure to run), 2 is the step list of that procedure. Procedures:
 * "learning" (the default) selects a vehicle, sets receivers, remote receivers and repeaters,
 * learns sensors, switches wheels and writes the configuration; "report" reads the TPMS
 * configuration and shows it; "detect" detects the vehicle from its receiver and goes on with the
 * learning steps for it; "reset" detects the vehicle and resets its TPMS system.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

class ActivityValueProvider(private val activity: LearningActivity, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        1 -> activity.intent.getBundleExtra("bundle")
        2 -> stepsOf(activity.intent.getBundleExtra("bundle")?.getString("procedure"))
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }

    companion object {
        const val PROCEDURE_LEARNING = "learning"
        const val PROCEDURE_REPORT = "report"
        const val PROCEDURE_DETECT = "detect"
        const val PROCEDURE_RESET = "reset"

        /**
         * The steps of a procedure; an unknown or missing name gives the learning procedure.
         */
        @JvmStatic
        fun stepsOf(procedure: String?): List<ConfigStep> = when (procedure) {
            PROCEDURE_REPORT -> listOf(ConfigStep.PING_TPMS_CONFIGURATION_LAYOUT, ConfigStep.DISPLAY_TPMS_CONFIGURATION)
            PROCEDURE_DETECT -> listOf(ConfigStep.DETECT_VEHICLE) + LEARNING_STEPS
            PROCEDURE_RESET -> listOf(ConfigStep.DETECT_VEHICLE, ConfigStep.RESET_VEHICLE)
            else -> listOf(ConfigStep.SELECT_VEHICLE) + LEARNING_STEPS
        }

        /**
         * The steps that learn a vehicle once it is chosen or detected.
         */
        private val LEARNING_STEPS = listOf(
            ConfigStep.SET_RECEIVER,
            ConfigStep.SET_REMOTE_RECEIVER,
            ConfigStep.SET_REPEATER,
            ConfigStep.SET_SENSOR,
            ConfigStep.SWITCH_WHEEL,
            ConfigStep.WRITE_CONFIGURATION
        )

        /**
         * The intent that starts a procedure in a LearningActivity. The report procedure is titled
         * with its name; the others give no title (menu 0), so each step shows its own.
         */
        @JvmStatic
        fun intentFor(context: Context, procedure: String): Intent {
            val title = when (procedure) {
                PROCEDURE_REPORT -> R.string.title_procedure_report
                else -> 0
            }
            return Intent(context, LearningActivity::class.java).putExtras(extras(procedure, title))
        }

        /**
         * The extras that start a procedure with the given title.
         */
        @JvmStatic
        fun extras(procedure: String, menu: Int): Bundle {
            val bundle = Bundle()
            bundle.putString("procedure", procedure)
            bundle.putInt("menu", menu)
            val extras = Bundle()
            extras.putBundle("bundle", bundle)
            return extras
        }
    }
}
