/*
 * Builds the read-only annotations view of a container. The view reads the container's list on
 * each call, so it always shows the container's current annotations.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class AnnotationsFactory {
    private AnnotationsFactory() {
    }

    public static ReadableObject create(final ContainerInfo container) {
        return new ReadableObject() {
            @Override
            public boolean isEmpty() {
                List list = container.getAnnotationList();
                return list == null || list.isEmpty();
            }

            @Override
            public Iterator<Object> iterator() {
                List list = container.getAnnotationList();
                return list == null ? java.util.Collections.emptyIterator() : list.iterator();
            }

            @Override
            public String toString() {
                return String.valueOf(container.getAnnotationList());
            }
        };
    }
}
