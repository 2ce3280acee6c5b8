/*
 * Forwards a pointer capture change straight to the given window callback.
 */
package unnamed;

import android.view.Window;

public abstract class WindowPointerCaptureBridge {
    public static void notifyCaptureChanged(Window.Callback callback, boolean z) {
        callback.onPointerCaptureChanged(z);
    }
}
