/*
 * Tells accessibility services when the content of an OwnerView changed. checkForSemanticsChanges
 * compares the content descriptions of the view's children with the ones seen last time and sends
 * a content-changed event when they differ. semanticsCheckScheduled is set while a check is
 * queued.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;

public final class AccessibilityBridge {
    public final OwnerView ownerView;
    public boolean semanticsCheckScheduled;
    private ArrayList<CharSequence> lastDescriptions = new ArrayList<>();

    public AccessibilityBridge(OwnerView ownerView) {
        this.ownerView = ownerView;
    }

    public final void scheduleCheck() {
        if (!semanticsCheckScheduled) {
            semanticsCheckScheduled = true;
            ownerView.post(new TaskRunnable(2, this));
        }
    }

    public final void checkForSemanticsChanges() {
        ArrayList<CharSequence> descriptions = new ArrayList<>();
        collect(ownerView, descriptions);
        if (!descriptions.equals(lastDescriptions)) {
            lastDescriptions = descriptions;
            if (ownerView.isAttachedToWindow()) {
                ownerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            }
        }
    }

    private static void collect(View view, ArrayList<CharSequence> out) {
        out.add(view.getContentDescription());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
