/*
 * Reacts to a click in the high-pressure dialog by sending the edited axle settings to whichever
 * listener owns the dialog. Both modes look for an AxleValueListener on the target fragment first
 * and then on the host activity. They read the Axle stored under "axleValue" in the fragment
 * arguments and call onValueChanged once, differing only in where the numeric values come from.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class AxleDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 reads the current slider positions; any other value uses the values already held by the
     * fragment's value holders.
     */
    public final int mode;
    public final HighPressureDialogFragment fragment;
    public final DialogPressure3Binding binding;

    public AxleDialogClickListener(HighPressureDialogFragment highPressureDialogFragment, DialogPressure3Binding dialogBinding, int i) {
        this.mode = i;
        this.fragment = highPressureDialogFragment;
        this.binding = dialogBinding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AxleValueListener axleValueListener;
        int mode = this.mode;
        DialogPressure3Binding dialogBinding = this.binding;
        HighPressureDialogFragment highPressureDialogFragment = this.fragment;
        switch (mode) {
            case 0:
                Fragment fragment = highPressureDialogFragment.getTargetFragment();
                AxleValueListener hostListener = null;
                if (fragment instanceof AxleValueListener) {
                    axleValueListener = (AxleValueListener) fragment;
                } else {
                    axleValueListener = null;
                }
                // The host activity is consulted only when the target fragment is absent or does
                // not implement the listener.
                if (axleValueListener == null) {
                    Object hostActivity = highPressureDialogFragment.getHost();
                    if (hostActivity instanceof AxleValueListener) {
                        hostListener = (AxleValueListener) hostActivity;
                    }
                    axleValueListener = hostListener;
                }
                // With no listener, no arguments bundle or no stored Axle, the click does nothing.
                if (axleValueListener != null) {
                    Bundle bundle = highPressureDialogFragment.getArguments();
                    if (bundle != null) {
                        Axle axle = (Axle) BundleUtils.getParcelable(bundle, "axleValue", Axle.class);
                        if (axle != null) {
                            // Each slider position becomes a value through its holder's valueAt
                            // and is then narrowed: to int for pressure and temperature, to float
                            // for the three rates. The final flag is true only when the checkbox
                            // container is visible (0 is View.VISIBLE) and the box is checked, so
                            // a hidden checked box reports false.
                            axleValueListener.onValueChanged(axle.axleId, axle.axleIndex, ((Number) highPressureDialogFragment.getPressureValues().valueAt(dialogBinding.sbNominal.getProgress())).intValue(), ((Number) highPressureDialogFragment.getHighWarningRates().valueAt(dialogBinding.sbHighWarning.getProgress())).floatValue(), ((Number) highPressureDialogFragment.getWarningRates().valueAt(dialogBinding.sbWarning.getProgress())).floatValue(), ((Number) highPressureDialogFragment.getAlertRates().valueAt(dialogBinding.sbAlert.getProgress())).floatValue(), ((Number) highPressureDialogFragment.getTemperatures().valueAt(dialogBinding.sbTemperature.getProgress())).intValue(), dialogBinding.cvValuesOnAllAxles.getVisibility() == 0 && dialogBinding.cbValuesOnAllAxles.isChecked());
                        }
                    }
                }
                return;
            default:
                Fragment fragment2 = highPressureDialogFragment.getTargetFragment();
                AxleValueListener hostListener2 = null;
                if (fragment2 instanceof AxleValueListener) {
                    axleValueListener = (AxleValueListener) fragment2;
                } else {
                    axleValueListener = null;
                }
                if (axleValueListener == null) {
                    Object hostActivity2 = highPressureDialogFragment.getHost();
                    if (hostActivity2 instanceof AxleValueListener) {
                        hostListener2 = (AxleValueListener) hostActivity2;
                    }
                    axleValueListener = hostListener2;
                }
                if (axleValueListener != null) {
                    Bundle bundle2 = highPressureDialogFragment.getArguments();
                    if (bundle2 != null) {
                        Axle axle2 = (Axle) BundleUtils.getParcelable(bundle2, "axleValue", Axle.class);
                        if (axle2 != null) {
                            // Unlike mode 0, this path ignores the sliders and passes each
                            // holder's value as it stands.
                            axleValueListener.onValueChanged(axle2.axleId, axle2.axleIndex, ((Number) highPressureDialogFragment.getPressureValues().getValue()).intValue(), ((Number) highPressureDialogFragment.getHighWarningRates().getValue()).floatValue(), ((Number) highPressureDialogFragment.getWarningRates().getValue()).floatValue(), ((Number) highPressureDialogFragment.getAlertRates().getValue()).floatValue(), ((Number) highPressureDialogFragment.getTemperatures().getValue()).intValue(), dialogBinding.cvValuesOnAllAxles.getVisibility() == 0 && dialogBinding.cbValuesOnAllAxles.isChecked());
                        }
                    }
                }
                return;
        }
    }
}
