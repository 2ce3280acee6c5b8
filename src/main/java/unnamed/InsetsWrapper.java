/*
 * Window insets handed to insets listeners; the same wrapper as InsetsHolder, built by wrap.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsWrapper extends InsetsHolder {
    public InsetsWrapper(View view, WindowInsets insets) {
        super(view, insets);
    }

    public static InsetsWrapper wrap(View view, WindowInsets insets) {
        return new InsetsWrapper(view, insets);
    }
}
