/*
 * Reports a misuse of the composition runtime to the log.
 */
package unnamed;

import android.util.Log;

public abstract class ComposeRuntimeLog {
    public static void report(String message) {
        Log.w("ComposeRuntime", message);
    }
}
