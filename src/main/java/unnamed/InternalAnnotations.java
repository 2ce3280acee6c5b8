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
                new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")}
        );
    }
}
