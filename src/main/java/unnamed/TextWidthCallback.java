/*
 * Told when the typeface of a text appearance is ready. Kind 1 belongs to a TextWidthHelper: a
 * typeface that arrived later (not synchronously) makes its measured text stale and redraws the
 * view.
 */
package unnamed;

import android.graphics.Typeface;

public final class TextWidthCallback {
    public final int kind;
    public final Object owner;

    public TextWidthCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        if (synchronous) {
            return;
        }
        switch (kind) {
            default: {
                TextWidthHelper helper = (TextWidthHelper) owner;
                helper.textDirty = true;
                StatefulView view = (StatefulView) helper.viewRef.get();
                if (view != null) {
                    view.onStateChange(view.getState());
                }
                return;
            }
        }
    }
}
