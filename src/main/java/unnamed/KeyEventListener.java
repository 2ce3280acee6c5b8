/*
 * Forwards each key event to the ActionBinding and returns its answer as the handled flag.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventListener implements KeyEventHandler {
    public final ActionBinding delegate;

    public KeyEventListener(ActionBinding delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) { return delegate.handleKeyEvent(event); }
}
