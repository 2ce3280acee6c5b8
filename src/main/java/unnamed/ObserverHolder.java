/*
 * A global layout listener of a popup's anchor together with the observer it was added to, so it
 * can be removed when the anchor is detached (AttachStateListener kind 6).
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ObserverHolder {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ObserverHolder(View anchor, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
        this.treeObserver = anchor.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(layoutListener);
        anchor.addOnAttachStateChangeListener(new AttachStateListener(6, this));
    }
}
