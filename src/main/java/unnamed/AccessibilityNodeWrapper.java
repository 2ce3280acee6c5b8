/*
 * Wraps the platform AccessibilityNodeInfo that a delegate fills in; setText writes the node's
 * text.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeWrapper {
    public final AccessibilityNodeInfo info;

    public AccessibilityNodeWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public final void setText(CharSequence text) {
        info.setText(text);
    }
}
