/*
 * Keeps the pages of a snapping pager by position. When the pages settle (TaskRunnable kind 6),
 * the page listener is told about every page whose position has settled.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SnapPagerAdapter {
    public final ItemStateTracker.Host host;
    public final LinkedHashMap pages = new LinkedHashMap();
    public BaseVehicleFragment pageListener;

    public SnapPagerAdapter(ItemStateTracker.Host host) {
        this.host = host;
    }

    public final void putPage(int position, Object page) {
        pages.put(position, page);
    }
}
