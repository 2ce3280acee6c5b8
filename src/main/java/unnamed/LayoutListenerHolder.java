/*
 * A global layout listener together with the view tree observer it was added to, so it can be
 * removed when the view is detached (AttachStateListener kind 1).
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListenerHolder {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public LayoutListenerHolder(View view, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
        this.treeObserver = view.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(layoutListener);
        view.addOnAttachStateChangeListener(new AttachStateListener(1, this));
    }
}
