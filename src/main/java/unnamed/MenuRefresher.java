/*
 * Runs a deferred menu update on a HostActivity: action 0 calls the static
 * HostActivity.refreshMenus with the host, and any other action invalidates its options menu.
 */
package unnamed;

public final class MenuRefresher implements Runnable {
    public final HostActivity menuHost;
    public final int action;

    public MenuRefresher(HostActivity hostActivity, int i) {
        this.action = i;
        this.menuHost = hostActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                HostActivity.refreshMenus(this.menuHost);
                return;
            default:
                this.menuHost.invalidateOptionsMenu();
                return;
        }
    }
}
