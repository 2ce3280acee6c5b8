/*
 * Keeps the fragments an activity hosts by tag, in the order they were added.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;

public final class FragmentStore {
    private final LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<>();

    public final void add(String tag, Fragment fragment) {
        fragments.put(tag, fragment);
    }

    public final Fragment find(String tag) {
        return fragments.get(tag);
    }

    public final Fragment remove(String tag) {
        return fragments.remove(tag);
    }

    public final int size() {
        return fragments.size();
    }
}
