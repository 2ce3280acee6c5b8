/*
 * Runs the timeout of the message currently on screen. While the user drags the message the
 * timeout is cancelled; when the drag ends it starts again with the full duration. At the end of
 * a timeout the message is dismissed with event 2 (timeout).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class SnackbarTimeouts {
    private static SnackbarTimeouts instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimeoutListener current;
    private long durationMillis = 2750L;
    private final Runnable timeout = () -> {
        TimeoutListener listener = current;
        current = null;
        if (listener != null) {
            listener.dismiss(2);
        }
    };

    public static SnackbarTimeouts getInstance() {
        if (instance == null) {
            instance = new SnackbarTimeouts();
        }
        return instance;
    }

    public final void show(TimeoutListener listener, long durationMillis) {
        handler.removeCallbacks(timeout);
        this.current = listener;
        this.durationMillis = durationMillis;
        listener.show();
        handler.postDelayed(timeout, durationMillis);
    }

    public final void cancelPendingTimeout(TimeoutListener listener) {
        if (listener != null && listener == current) {
            handler.removeCallbacks(timeout);
        }
    }

    public final void resumePendingTimeout(TimeoutListener listener) {
        if (listener != null && listener == current) {
            handler.removeCallbacks(timeout);
            handler.postDelayed(timeout, durationMillis);
        }
    }
}
