/*
 * Attribute id arrays read by layout helpers.
 */
package unnamed;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

public abstract class StyleableIds {
    /**
     * The ConstraintLayout child attributes; index 6 is android:visibility and index 22
     * android:elevation.
     */
    public static final int[] LAYOUT_ATTRS = R.styleable.ConstraintLayout_Layout;
}
