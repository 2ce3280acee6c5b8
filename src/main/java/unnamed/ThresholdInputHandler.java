/*
 * Serves as one callback with two jobs chosen by kind. Kinds 0 to 2 react to edits of a pressure
 * field in HighPressureDialogFragment, and any other kind tests a FilterItem against three lists.
 * The three Object fields are cast differently per kind, so the constructor arguments must match
 * the kind they are built for. For edits, the text is read by the parse method tied to the kind. A
 * valid number refreshes the threshold titles and the pressure seek bar, while an invalid one
 * disables confirmation.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.Button;
import android.widget.TextView;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

import java.util.List;

import kotlin.Unit;

public final class ThresholdInputHandler implements AnswerCheck {
    /**
     * Selects both how owner, binding and holder are cast and, for kinds 0 to 2, which parse
     * method reads the text.
     */
    public final int kind;
    public final Object owner;
    public final Object binding;
    public final Object holder;

    public ThresholdInputHandler(Object owner, Object binding, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                // keeps items whose code and category are allowed and whose id is not excluded
                List allowedCodes = (List) this.owner;
                List allowedCategories = (List) this.binding;
                List excludedIds = (List) this.holder;
                FilterItem item = (FilterItem) value;
                // Returns a Boolean, which is true only when all three list checks hold.
                return allowedCodes.contains(Integer.valueOf(item.position)) && allowedCategories.contains(item.type) && !excludedIds.contains(item.identifier);
            }
        }
        HighPressureDialogFragment this_ = (HighPressureDialogFragment) this.owner;
        DialogPressure3Binding binding = (DialogPressure3Binding) this.binding;
        ActionBinding actionBinding = (ActionBinding) this.holder;
        Editable editable = (Editable) value;
        TextView textView = binding.tvPressure;
        Button confirmButton = actionBinding.getButton(DialogInterface.BUTTON_POSITIVE);
        // A null editable skips parsing and falls through to the error path, where setError(null)
        // clears the error but the confirm button is still disabled.
        if (editable != null) {
            Number number;
            if (kind == 0) {
                number = this_.parsePressure(editable);
            } else if (kind == 1) {
                number = this_.parseRate(editable);
            } else {
                number = this_.parseTemperature(editable);
            }
            if (number != null) {
                int localPressurePsi = number.intValue();

                ((Number) this_.getHighWarningRates().valueAt(binding.sbHighWarning.getProgress())).floatValue();

                // Each rate is looked up by the current progress of its seek bar, so the titles
                // show the rates selected now.
                float warningRate = ((Number) this_.getWarningRates().valueAt(binding.sbWarning.getProgress())).floatValue();
                float alertRate = ((Number) this_.getAlertRates().valueAt(binding.sbAlert.getProgress())).floatValue();

                textView.setError(null);
                confirmButton.setEnabled(true);

                this_.updateHighWarningText(binding, null);
                this_.setThresholdText(R.string.title_threshold_warning, binding.tvWarning, warningRate, this_.getWarningRates().defaultValue.floatValue(), localPressurePsi);
                this_.setThresholdText(R.string.title_threshold_alert, binding.tvAlert, alertRate, this_.getAlertRates().defaultValue.floatValue(), localPressurePsi);
                // Moves the pressure seek bar to the index of the parsed value in the pressure
                // list; indexOf gives -1 when the value is not in that list.
                binding.sbNominal.setProgress(this_.getPressureValues().values.indexOf(Integer.valueOf(localPressurePsi)));
                return Unit.INSTANCE;
            }
        }
        // Reached when the text is null or cannot be parsed; confirmation stays off until a valid
        // value is entered.
        textView.setError(editable);
        confirmButton.setEnabled(false);
        return Unit.INSTANCE;
    }
}
