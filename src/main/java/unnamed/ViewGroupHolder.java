/*
 * Holds the container view group that transitions run in.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupHolder {
    public final ViewGroup container;

    public ViewGroupHolder(ViewGroup container) {
        this.container = container;
    }
}
