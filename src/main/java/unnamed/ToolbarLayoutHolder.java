/*
 * Holds a constraint layout together with its material toolbar so both can be passed around as one
 * value.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLayoutHolder {
    public final ConstraintLayout layout;
    public final MaterialToolbar toolbar;

    public ToolbarLayoutHolder(ConstraintLayout layout, MaterialToolbar toolbar) {

        this.layout = layout;
        this.toolbar = toolbar;
    }
}
