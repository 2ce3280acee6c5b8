/*
 * The view that hosts the app's content, for code that needs its context or window.
 */
package unnamed;

import android.view.View;

public final class HostViewRef {
    public final View view;

    public HostViewRef(View view) {
        this.view = view;
    }
}
