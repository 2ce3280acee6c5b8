/*
 * A view that follows the touch exploration setting while it is attached (AttachStateListener
 * kind 2): touchListener is added to the accessibility manager on attach and removed on detach.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public class TouchExplorationHolder extends View {
    public final AccessibilityManager accessibilityManager;
    public AccessibilityManager.TouchExplorationStateChangeListener touchListener;

    public TouchExplorationHolder(Context context) {
        super(context);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        addOnAttachStateChangeListener(new AttachStateListener(2, this));
    }
}
