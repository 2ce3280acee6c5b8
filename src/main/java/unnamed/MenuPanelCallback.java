/*
 * Bridges toolbar menu callbacks to the host's window callback. Item selection is always left
 * unhandled. A mode change closes the 108 panel when the toolbar menu is showing, and otherwise
 * prepares and opens it.
 */
package unnamed;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuPanelCallback implements MenuBuilder.Callback, PanelCallback {

    public final ToolbarHost host;

    public MenuPanelCallback(ToolbarHost host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        ToolbarHost host = this.host;
        boolean menuShowing = host.toolbarWrapper.toolbar.isMenuShowing();
        Window.Callback callback = host.windowCallback;
        if (menuShowing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

}
