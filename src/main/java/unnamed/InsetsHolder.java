/*
 * Window insets as handed around the app: wraps the platform WindowInsets of a view (the view may
 * be null) and gives them back through toWindowInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsHolder {
    public final WindowInsets insets;
    public final View view;

    public InsetsHolder(View view, WindowInsets insets) {
        this.view = view;
        this.insets = insets;
    }

    public static InsetsHolder wrap(View view, WindowInsets insets) {
        return new InsetsHolder(view, insets);
    }

    public final WindowInsets toWindowInsets() {
        return insets;
    }
}
