/*
 * Small array-backed map for a handful of entries, such as the start delays of running
 * animations.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public final class CompactMap extends SimpleArrayMap<Object, Object> {
}
