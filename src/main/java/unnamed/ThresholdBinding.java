/*
 * Adapts one of two stored actions to a two-argument function, chosen by kind and fed by the three
 * objects kept from construction. Kind 0 renders a pair of strings through an Encoder. Any other
 * kind refreshes the high-pressure dialog views for the selected index. Both branches cast their
 * inputs without checks and always return Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;
import com.evtato.technologies.ui.views.widgets.CircularProgressBar;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThresholdBinding implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ThresholdBinding(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.first;
        Object obj4 = this.second;
        Object obj5 = this.third;
        switch (this.kind) {
            case 0: {
                String str = (String) obj3;
                String str2 = (String) obj4;
                Object[] objArr = (Object[]) obj5;
                Encoder encoder = (Encoder) obj;
                int intValue = (Integer) obj2;
                // Bit 0 of the flags is passed as is, and the second argument is false only when
                // the low two bits equal 2; for flags 6, 6 & 3 is 2, so it is false.
                if (encoder.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ObjectUtils.render(str, str2, encoder, Arrays.copyOf(objArr, objArr.length));
                } else {
                    // When the encoder declines, the group is skipped instead of rendered.
                    encoder.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                HighPressureDialogFragment highPressureDialogFragment = (HighPressureDialogFragment) obj3;
                DialogPressure3Binding dialogBinding = (DialogPressure3Binding) obj4;
                Context context = (Context) obj5;
                Integer num = (Integer) obj;
                // Touches the index so that a null index fails with NullPointerException before
                // any view changes.
                num.getClass();
                boolean booleanValue2 = (Boolean) obj2;
                // The warning and alert rates are looked up at the current slider positions, and
                // the pressure is looked up at the index passed in.
                float warningValue = ((Number) highPressureDialogFragment.getWarningRates().valueAt(dialogBinding.sbWarning.getProgress())).floatValue();
                float floatValue = ((Number) highPressureDialogFragment.getAlertRates().valueAt(dialogBinding.sbAlert.getProgress())).floatValue();
                int intValue2 = ((Number) highPressureDialogFragment.getPressureValues().valueAt(num)).intValue();
                // The text is rewritten only when the Boolean argument is true; the gauge, warning
                // and alert texts below are always refreshed.
                if (booleanValue2) {
                    dialogBinding.tvPressure.setText(highPressureDialogFragment.getPressureConverter().formatTruncated(intValue2));
                }
                CircularProgressBar.animateProgress(dialogBinding.ppbPressure, ((Number) highPressureDialogFragment.getPressureValues().valueAt(num)).intValue());
                highPressureDialogFragment.updateHighWarningText(dialogBinding, null);
                highPressureDialogFragment.setThresholdText(R.string.title_threshold_warning, dialogBinding.tvWarning, warningValue, highPressureDialogFragment.getWarningRates().defaultValue.floatValue(), intValue2);
                highPressureDialogFragment.setThresholdText(R.string.title_threshold_alert, dialogBinding.tvAlert, floatValue, highPressureDialogFragment.getAlertRates().defaultValue.floatValue(), intValue2);
                dialogBinding.tvNominalPressure.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.ic_gauge_meter_primary_24dp),
                        null, null, null);
                return unit;
            }
        }
    }
}
