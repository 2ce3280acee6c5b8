/*
 * Takes the window insets dispatched to a view and returns the insets left for its children.
 */
package unnamed;

import android.view.View;

public interface ApplyInsetsListener {
    InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets);
}
