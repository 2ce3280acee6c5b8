/*
 * Shows a popup window anchored to a view, once the anchor is attached to a window.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupController {
    public final PopupWindow popup;
    public final View anchor;

    public PopupController(PopupWindow popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }

    public static void show(PopupController controller) {
        if (controller.anchor.isAttachedToWindow() && !controller.popup.isShowing()) {
            controller.popup.showAsDropDown(controller.anchor);
        }
    }
}
