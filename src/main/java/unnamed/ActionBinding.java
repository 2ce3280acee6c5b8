/*
 * The app's alert dialog: an AppCompat AlertDialog that DialogBuilder fills in from its
 * DialogParams, and that hands key events on to the dialog's own dispatch.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

public final class ActionBinding extends AlertDialog {

    public ActionBinding(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns true when the dialog's window consumed the event.
     */
    public final boolean handleKeyEvent(KeyEvent event) {
        return superDispatchKeyEvent(event);
    }
}
