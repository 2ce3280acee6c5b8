/*
 * Told when touch exploration (a screen reader's touch mode) is switched on or off.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public interface TouchExplorationListener extends AccessibilityManager.TouchExplorationStateChangeListener {
}
