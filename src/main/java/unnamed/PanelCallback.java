/*
 * Told when a menu panel closes and when a submenu is about to open; by default nothing happens
 * on close and the submenu is not taken over.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface PanelCallback {
    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    default boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }
}
