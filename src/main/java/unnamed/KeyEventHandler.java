/*
 * Input handler contract for key events, returning a boolean for each event.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler extends InputHandler {
    boolean handleKeyEvent(KeyEvent keyEvent);
}
