/*
 * View helpers for transitions. setTransitionVisibility changes a view's visibility without
 * triggering the layout and accessibility work a normal setVisibility call causes.
 */
package unnamed;

import android.view.View;

public abstract class ViewUtils {
    public static void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
