/*
 * Maps each container view group to the list of transitions currently running in it. getOrCreate
 * adds an empty list the first time a container is seen.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public final class ViewRegistry extends HashMap<ViewGroup, ArrayList> {
    public final ArrayList getOrCreate(ViewGroup container) {
        ArrayList list = get(container);
        if (list == null) {
            list = new ArrayList();
            put(container, list);
        }
        return list;
    }
}
