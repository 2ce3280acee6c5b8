/*
 * Refines types for the module that looks at them. The base refiner has nothing to refine and
 * gives every type back unchanged; DEFAULT is that refiner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class KotlinTypeRefiner {
    public static final KotlinTypeRefiner DEFAULT = new KotlinTypeRefiner();

    public KotlinType refineType(KotlinType type) {
        return type;
    }

    public List refineSupertypes(Collection supertypes) {
        List refined = new ArrayList(supertypes.size());
        for (Object supertype : supertypes) {
            refined.add(refineType((KotlinType) supertype));
        }
        return refined;
    }
}
