/*
 * Logs unexpected states met by the library code under the tag of the app's diagnostics.
 */
package unnamed;

import android.util.Log;

public final class Diagnostics {
    private static final String TAG = "Diagnostics";

    private Diagnostics() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
