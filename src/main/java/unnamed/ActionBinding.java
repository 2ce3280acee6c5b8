/*
 * The app's alert dialog: an AppCompat AlertDialog that DialogBuilder fills in from its
 * DialogParams, and that dispatches key events as the platform dialog does.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

public final class ActionBinding extends AlertDialog {

    public ActionBinding(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Dispatches a key event the way the platform dialog does: first to the window's views, then
     * to the dialog's own key callbacks. Returns true when one of them consumed the event.
     */
    public final boolean handleKeyEvent(KeyEvent event) {
        Window window = getWindow();
        if (window != null && window.superDispatchKeyEvent(event)) {
            return true;
        }
        return event.dispatch(this, window != null ? window.getDecorView().getKeyDispatcherState() : null, this);
    }
}
