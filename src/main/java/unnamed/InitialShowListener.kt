/*
 * Shows the high-pressure dialog for an axle with one common pressure: Done is enabled, the cursor
 * goes to the end of the pressure field, and the high-warning label is computed for the pressure
 * shown.
 */
package unnamed

import android.content.DialogInterface

class InitialShowListener(
    private val dialog: ActionBinding,
    private val binding: DialogPressure3Binding,
    private val fragment: HighPressureDialogFragment
) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = true
        binding.tvPressure.setSelection(binding.tvPressure.text?.length ?: 0)
        if (binding.tvHighWarning.visibility == android.view.View.VISIBLE) {
            fragment.updateHighWarningText(binding, null)
        }
    }
}
