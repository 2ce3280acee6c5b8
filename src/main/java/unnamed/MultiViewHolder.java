/*
 * Holds the views of an inflated layout, or a few values that travel together, in generic slots
 * read back by position: primary to quaternary, plus quinary and senary for bigger layouts. Each
 * constructor fills the slots in its own order; root is the layout root where there is one. The
 * security key screen also reads its views by name. Kind 22 groups a search of the received lines
 * and is itself a flow: it collects the line stream (primary) and passes on, as a
 * DiagFlaggedResponse, each line that the first matcher (secondary) or the second one (quaternary)
 * finds and the request (tertiary) accepts.
 */
package unnamed;

import android.widget.TextView;

import java.util.regex.Matcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MultiViewHolder implements Flow<Object> {
    /**
     * The kind of a search of the received lines, which collects as a flow.
     */
    public static final int KIND_LINE_SEARCH = 22;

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
     * A layout root followed by four working views, in the order the slots are read back.
     */
    public MultiViewHolder(Object root, Object primary, Object secondary, Object tertiary, Object quaternary) {
        this(root, primary, secondary, tertiary, quaternary, null, null, 0);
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

    /**
     * Collects the search of kind 22; any other kind holds values, not a flow.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        if (kind != KIND_LINE_SEARCH) {
            throw new IllegalStateException("Only a line search (kind 22) can be collected, not kind " + kind);
        }
        PatternFilterFlow filter = new PatternFilterFlow((FlowCollector) collector, (Matcher) secondary, (CommandRecord) tertiary, (Matcher) quaternary);
        return ((Flow<String>) primary).collect(filter, continuation);
    }
}
