/*
 * Suppresses or resumes layout of a view group (ViewGroup.suppressLayout): while suppressed,
 * layout requests are held back, and resuming lays out once if any came in.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutSuppressor {
    private LayoutSuppressor() {
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
