/*
 * Views of the create-report screen: the create button, the set-VIN entry, the status badge with
 * its text, and the VIN text.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of one create-report screen; ReportClickListener reads root and vinText on each
 * click, not when it is built.
 */
public final class ReportScreenBinding {
    /**
     * Its context is used to build the VIN dialog and that dialog's text field.
     */
    public final ConstraintLayout root;
    public final MaterialButton createReportButton;
    public final AppCompatTextView setVinButton;
    public final CardView statusBackground;
    public final TextView statusText;
    /**
     * The create button sends this text as the report's VIN; the VIN dialog starts from it and
     * overwrites it on OK, which also clears the created flag.
     */
    public final AppCompatTextView vinText;

    public ReportScreenBinding(ConstraintLayout root, MaterialButton createReportButton, AppCompatTextView setVinButton,
            CardView statusBackground, TextView statusText, AppCompatTextView vinText) {
        this.root = root;
        this.createReportButton = createReportButton;
        this.setVinButton = setVinButton;
        this.statusBackground = statusBackground;
        this.statusText = statusText;
        this.vinText = vinText;
    }
}
