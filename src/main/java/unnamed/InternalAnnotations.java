/*
 * Set of two fixed qualified names, kotlin.internal.NoInfer and kotlin.internal.Exact, built once
 * when the class loads.
 */
package unnamed;

import java.util.Set;

public abstract class InternalAnnotations {
    public static final Set internalAnnotations;

    static {
        internalAnnotations = CollectionUtil.setOf(
                new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"), new QualifiedName("kotlin.internal.Exact")}
        );
    }
}
