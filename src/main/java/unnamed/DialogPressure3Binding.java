/*
 * The views of the axle pressure and threshold dialog: the nominal pressure field with its unit,
 * label and seek bar, the pressure gauge, a seek bar and label for each threshold (high warning,
 * warning, alert, temperature), the separator between them, and the "values on all axles" option.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import com.evtato.technologies.tpmsdiag.views.widgets.PressureHighProgressBar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the dialog's views and has no logic of its own. Each view is supplied by the caller and
 * kept for the binding's lifetime.
 */
public final class DialogPressure3Binding {
    public final ScrollView root;
    public final MaterialCheckBox cbValuesOnAllAxles;
    public final CardView cvValuesOnAllAxles;
    public final PressureHighProgressBar ppbPressure;
    public final AppCompatSeekBar sbAlert;
    public final AppCompatSeekBar sbHighWarning;
    public final AppCompatSeekBar sbNominal;
    public final AppCompatSeekBar sbTemperature;
    public final AppCompatSeekBar sbWarning;
    public final View separatorValue;
    public final TextView tvAlert;
    public final MaterialTextView tvHighWarning;
    public final TextView tvNominalPressure;
    /**
     * Despite its prefix, tvPressure is an AppCompatEditText, so the nominal pressure can be typed
     * as well as shown.
     */
    public final AppCompatEditText tvPressure;
    public final TextView tvPressureUnit;
    public final TextView tvTemperature;
    public final TextView tvWarning;

    /**
     * The constructor only assigns its arguments and does no null checks. Five parameters are
     * AppCompatSeekBar and several are TextView. Passing two of these in swapped order still
     * compiles, but it wires the wrong views to the fields, so callers must keep this exact order.
     */
    public DialogPressure3Binding(ScrollView root, MaterialCheckBox cbValuesOnAllAxles, CardView cvValuesOnAllAxles,
            PressureHighProgressBar ppbPressure, AppCompatSeekBar sbAlert, AppCompatSeekBar sbHighWarning,
            AppCompatSeekBar sbNominal, AppCompatSeekBar sbTemperature, AppCompatSeekBar sbWarning, View separatorValue,
            TextView tvAlert, MaterialTextView tvHighWarning, TextView tvNominalPressure, AppCompatEditText tvPressure,
            TextView tvPressureUnit, TextView tvTemperature, TextView tvWarning) {
        this.root = root;
        this.cbValuesOnAllAxles = cbValuesOnAllAxles;
        this.cvValuesOnAllAxles = cvValuesOnAllAxles;
        this.ppbPressure = ppbPressure;
        this.sbAlert = sbAlert;
        this.sbHighWarning = sbHighWarning;
        this.sbNominal = sbNominal;
        this.sbTemperature = sbTemperature;
        this.sbWarning = sbWarning;
        this.separatorValue = separatorValue;
        this.tvAlert = tvAlert;
        this.tvHighWarning = tvHighWarning;
        this.tvNominalPressure = tvNominalPressure;
        this.tvPressure = tvPressure;
        this.tvPressureUnit = tvPressureUnit;
        this.tvTemperature = tvTemperature;
        this.tvWarning = tvWarning;
    }

    /**
     * getRoot returns the same ScrollView as the root field; it is the view to attach as the
     * dialog's content.
     */
    public final ScrollView getRoot() {
        return root;
    }
}
