/*
 * The invalidation tracker of a Database: implementation keeps the invalidated tables and
 * notifies their observers on refresh, and afterRefresh is called after each refresh that runs
 * in the background.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TableRefreshTracker {
    public final TableRefresher implementation;
    public final Function0 afterRefresh;

    public TableRefreshTracker(TableRefresher implementation, Function0 afterRefresh) {
        this.implementation = implementation;
        this.afterRefresh = afterRefresh;
    }
}
