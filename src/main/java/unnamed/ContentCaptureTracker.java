/*
 * Follows which child views of an OwnerView are on screen, for content capture. The nodes are
 * the descendant views that have an id. A change check (TaskRunnable kind 3) queues a disappear
 * event for every id seen last time and missing now, then appear events for the new ones, and
 * then stores the current ids for the next check. eventChannel gets a signal for each queued
 * batch.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ContentCaptureTracker {
    public final OwnerView view;
    public IntKeyedMap previousIds = new IntKeyedMap();
    public IntKeyedMap lastSnapshot = new IntKeyedMap();
    public final ArrayList<CaptureEvent> pendingEvents = new ArrayList<>();
    public final ConcurrentLinkedQueue<Object> eventChannel = new ConcurrentLinkedQueue<>();
    public long currentTimestamp = SystemClock.uptimeMillis();
    public boolean checkingForChanges;
    public boolean enabled;

    public ContentCaptureTracker(OwnerView view) {
        this.view = view;
    }

    public final boolean isCaptureEnabled() {
        return enabled;
    }

    public final IntKeyedMap currentNodes() {
        IntKeyedMap nodes = new IntKeyedMap();
        collect(view, nodes);
        return nodes;
    }

    private static void collect(View view, IntKeyedMap out) {
        if (view.getId() != View.NO_ID) {
            out.put(view.getId(), view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Queues an appear event for every node under root that the previous snapshot did not hold.
     */
    public final void sendAppearEvents(Object root, IntKeyedMap previous) {
        IntKeyedMap nodes = new IntKeyedMap();
        collect((View) root, nodes);
        int[] keys = nodes.keys;
        for (int slot = 0; slot < keys.length; slot++) {
            Object node = nodes.values[slot];
            if (node != null && !previous.contains(keys[slot])) {
                pendingEvents.add(new CaptureEvent(keys[slot], currentTimestamp, CaptureEventType.VIEW_APPEAR, node));
                eventChannel.offer(kotlin.Unit.INSTANCE);
            }
        }
    }

    public final void updateNodes(IntKeyedMap nodes) {
        IntKeyedMap copy = new IntKeyedMap();
        copy.putAll(nodes);
        previousIds = copy;
    }

    public final void refreshSnapshots() {
        lastSnapshot = currentNodes();
        currentTimestamp = SystemClock.uptimeMillis();
    }
}
