/*
 * One-argument type functions, chosen by kind. Kind 12 builds the type of an intersection (first)
 * again for the refiner it is applied to, with every member refined.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class IndexedFunction {
    public final int kind;
    public final Object first;

    public IndexedFunction(int kind, Object first) {
        this.kind = kind;
        this.first = first;
    }

    public Object apply(Object argument) {
        switch (this.kind) {
            case 12: {
                IntersectionType intersection = (IntersectionType) this.first;
                KotlinTypeRefiner refiner = (KotlinTypeRefiner) argument;
                Collection types = intersection.getTypes();
                ArrayList refined = new ArrayList(types.size());
                boolean changed = false;
                for (Object type : types) {
                    KotlinType refinedType = refiner.refineType((KotlinType) type);
                    changed = changed || refinedType != type;
                    refined.add(refinedType);
                }
                IntersectionType target = changed ? new IntersectionType(refined) : intersection;
                return target.createType();
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
