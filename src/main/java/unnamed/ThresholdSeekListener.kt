/*
 * Follows one threshold seek bar of the high-pressure dialog, chosen by kind: 0 high warning,
 * 1 warning, 2 alert, 3 temperature. The position is turned into the table's value, which goes to
 * the gauge and to the threshold's label; warning and alert labels are computed against the
 * nominal pressure the nominal seek bar shows.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.HaldexLite.R

class ThresholdSeekListener(
    private val kind: Int,
    private val fragment: HighPressureDialogFragment,
    private val binding: DialogPressure3Binding
) : Function2<Any?, Any?, Any?> {

    override fun invoke(position: Any?, fromUser: Any?): Any? {
        val index = position as Int
        val nominal = (fragment.getPressureValues().valueAt(binding.sbNominal.progress) as Number).toInt()
        when (kind) {
            0 -> {
                val rate = (fragment.getHighWarningRates().valueAt(index) as Number).toFloat()
                binding.ppbPressure.setHighWarningRate(rate)
                fragment.updateHighWarningText(binding, rate)
            }
            1 -> {
                val rate = (fragment.getWarningRates().valueAt(index) as Number).toFloat()
                binding.ppbPressure.setWarningRate(rate)
                fragment.setThresholdText(R.string.title_threshold_warning, binding.tvWarning, rate,
                    fragment.getWarningRates().defaultValue.toFloat(), nominal)
            }
            2 -> {
                val rate = (fragment.getAlertRates().valueAt(index) as Number).toFloat()
                binding.ppbPressure.setAlertRate(rate)
                fragment.setThresholdText(R.string.title_threshold_alert, binding.tvAlert, rate,
                    fragment.getAlertRates().defaultValue.toFloat(), nominal)
            }
            else -> {
                val temperature = (fragment.getTemperatures().valueAt(index) as Number).toInt()
                fragment.setTemperatureText(binding.tvTemperature, temperature)
            }
        }
        return Unit
    }
}
