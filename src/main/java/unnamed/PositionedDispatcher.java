/*
 * Tells position listeners that layout has moved things. scheduled is the queued dispatch (null
 * when none); dispatch calls every listener once.
 */
package unnamed;

import java.util.ArrayList;

public final class PositionedDispatcher {
    public Object scheduled;
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public final void dispatch() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
