/*
 * Holds the views of an inflated layout, or a few values that travel together, in generic slots
 * read back by position: primary to quaternary, plus quinary and senary for bigger layouts. Each
 * constructor fills the slots in its own order; root is the layout root where there is one. The
 * security key screen also reads its views by name.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class MultiViewHolder {
    public final Object root;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    public final Object senary;
    /**
     * What the values are for, given by the code that groups them; 0 for a layout's views.
     */
    public final int kind;

    /**
     * Two values that belong together, such as a typeface and the metadata read with it.
     */
    public MultiViewHolder(Object primary, Object secondary) {
        this(primary, primary, secondary, null, null, null, null, 0);
    }

    public MultiViewHolder(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this(primary, primary, secondary, tertiary, quaternary, null, null, kind);
    }

    /**
     * The security key screen: root, reset button, new-key card, progress text and key text.
     */
    public MultiViewHolder(ConstraintLayout root, MaterialButton btResetSecurityKey, MaterialCardView cvNewSk, AppCompatTextView tvProgress, TextView tvSk) {
        this(root, root, btResetSecurityKey, cvNewSk, tvProgress, tvSk, null, 0);
    }

    /**
     * A screen whose root, card and divider come first and whose four working views follow, as
     * the switch-wheels screen has them.
     */
    public MultiViewHolder(Object root, Object card, Object divider, Object primary, Object secondary, Object tertiary, Object quaternary) {
        this(root, primary, secondary, tertiary, quaternary, card, divider, 0);
    }

    private MultiViewHolder(Object root, Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary, Object senary, int kind) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.kind = kind;
    }

    public final MaterialButton getBtResetSecurityKey() {
        return (MaterialButton) secondary;
    }

    public final MaterialCardView getCvNewSk() {
        return (MaterialCardView) tertiary;
    }

    public final AppCompatTextView getTvProgress() {
        return (AppCompatTextView) quaternary;
    }

    public final TextView getTvSk() {
        return (TextView) quinary;
    }
}
