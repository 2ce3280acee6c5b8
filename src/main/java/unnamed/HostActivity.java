/*
 * Activity that hosts fragments and their menus. refreshMenus asks the activity to rebuild the
 * menu entries contributed by its menu providers.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public abstract class HostActivity extends AppCompatActivity {
    public static void refreshMenus(HostActivity host) {
        host.invalidateMenu();
    }
}
