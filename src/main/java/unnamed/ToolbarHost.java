/*
 * An action bar drawn by a Toolbar: the wrapper around the toolbar and the window callback that
 * gets its menu events.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarHost {
    public final ToolbarWrapper toolbarWrapper;
    public final Window.Callback windowCallback;

    public ToolbarHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbarWrapper = new ToolbarWrapper(toolbar);
        this.windowCallback = windowCallback;
    }

    /**
     * Holds the toolbar that plays the action bar.
     */
    public static final class ToolbarWrapper {
        public final ToolbarMenu toolbar;

        public ToolbarWrapper(Toolbar toolbar) {
            this.toolbar = new ToolbarMenu(toolbar);
        }
    }

    /**
     * The toolbar's overflow menu.
     */
    public static final class ToolbarMenu {
        public final Toolbar toolbar;

        public ToolbarMenu(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public final boolean isMenuShowing() {
            return toolbar.isOverflowMenuShowing();
        }
    }
}
