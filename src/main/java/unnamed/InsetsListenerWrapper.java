/*
 * Platform insets listener that wraps the dispatched insets, hands them to an ApplyInsetsListener
 * and returns the platform form of its answer.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final ApplyInsetsListener listener;

    public InsetsListenerWrapper(View view, ApplyInsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        InsetsWrapper result = listener.onApplyWindowInsets(v, InsetsWrapper.wrap(v, insets));
        return result != null ? result.toWindowInsets() : null;
    }
}
