/*
 * Activity that hosts fragments and their menus. refreshMenus asks the activity to rebuild the
 * menu entries contributed by its menu providers.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public abstract class HostActivity extends FragmentActivity {
    public static void refreshMenus(HostActivity host) {
        host.invalidateMenu();
    }
}
