/*
 * Accessibility delegate for one view. bridge is the platform delegate to install on the view: it
 * passes node info (wrapped) and events to this object. originalDelegate holds the platform's
 * default behaviour, which subclasses call first. The end icon helpers let the end icon of a
 * TextInputLayout add its own node info and event text.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewAccessibilityDelegate {
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();

    public final View.AccessibilityDelegate bridge = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            ViewAccessibilityDelegate.this.onInitializeAccessibilityNodeInfo(host, new AccessibilityNodeWrapper(info));
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            ViewAccessibilityDelegate.this.onPopulateAccessibilityEvent(host, event);
        }
    };

    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeWrapper node) {
        originalDelegate.onInitializeAccessibilityNodeInfo(view, node.info);
    }

    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        originalDelegate.onPopulateAccessibilityEvent(view, event);
    }

    private static Object endIconDelegate(TextInputLayout layout) {
        return LibraryInternals.call(LibraryInternals.get(layout, "endLayout"), "getEndIconDelegate");
    }

    public final void populateEndIconNodeInfo(TextInputLayout layout, View view, AccessibilityNodeWrapper node) {
        LibraryInternals.call(endIconDelegate(layout), "onInitializeAccessibilityNodeInfo",
                new Class<?>[]{View.class, AccessibilityNodeInfoCompat.class}, view, AccessibilityNodeInfoCompat.wrap(node.info));
    }

    public final void populateEndIconEvent(TextInputLayout layout, View view, AccessibilityEvent event) {
        LibraryInternals.call(endIconDelegate(layout), "onPopulateAccessibilityEvent",
                new Class<?>[]{View.class, AccessibilityEvent.class}, view, event);
    }
}
