/*
 * Keeps the dropdown arrow of an auto-complete field pointing the right way: it turns up while the
 * suggestion popup shows and down when it is closed. popupWasShowing is the state seen last time.
 */
package unnamed;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

public final class DropdownIconController {
    public final AutoCompleteTextView autoCompleteView;
    public final ImageView icon;
    public boolean popupWasShowing;

    public DropdownIconController(AutoCompleteTextView autoCompleteView, ImageView icon) {
        this.autoCompleteView = autoCompleteView;
        this.icon = icon;
    }

    public final void updatePopupState(boolean showing) {
        if (showing != popupWasShowing) {
            icon.animate().rotation(showing ? 180.0f : 0.0f).start();
            popupWasShowing = showing;
        }
    }
}
