/*
 * Walks a view hierarchy depth-first, visiting only views present in attachedViews, and for each
 * view reaches the last listener stored under the unhandled-key-listeners tag.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {

   public WeakReference rootView;
   public SparseArray listeners;
   public WeakHashMap attachedViews;
   public static final ArrayList listenerCache = new ArrayList();

   public View findUnhandledTarget(View view) {
      // A view that is not in attachedViews, or a null map, ends the search for that branch.
      if (attachedViews != null && attachedViews.containsKey(view)) {
         if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Children are tried from the last index down, and the first non-null child result is
            // returned before the view itself is considered.
            for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
               View result = findUnhandledTarget(viewGroup.getChildAt(i));
               if (result != null) {
                  return result;
               }
            }
         }

         ArrayList listeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
         if (listeners != null) {
            // only the most recently added listener is reached
            int last = listeners.size() - 1;
            if (last >= 0) {
               listeners.get(last).getClass();
               KeyListenerStub.invoke();
            }
         }
      }

      return null;
   }
}
