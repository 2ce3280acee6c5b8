/*
 * Posts a refresh of an EditText to that view's handler, holding the view only weakly so that the
 * view can be garbage collected.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EditTextRefresher extends InitCallback implements Runnable {
    public final WeakReference viewRef;

    public EditTextRefresher(EditText view) {
        super();
        this.viewRef = new WeakReference(view);
    }

    @Override
    public final void scheduleRefresh() {
        EditText view = (EditText)this.viewRef.get();
        // Nothing is posted if the view was collected or has no handler.
        if (view != null) {
            Handler handler = view.getHandler();
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        EditText view = (EditText)this.viewRef.get();
        // The weak reference is read again here, so the view can be null if it was collected after
        // the post.
        EditTextProcessor.process(view, 1);
    }
}
