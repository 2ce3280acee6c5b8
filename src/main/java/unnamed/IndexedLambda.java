/*
 * Deferred computations over types, chosen by kind. Kind 17 gives the supertypes of a captured
 * type's constructor (first) refined by a refiner (second).
 */
package unnamed;

public final class IndexedLambda implements ItemSupplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 17: {
                TypeProjection projection = (TypeProjection) this.first;
                KotlinTypeRefiner refiner = (KotlinTypeRefiner) this.second;
                return refiner.refineSupertypes(projection.getTypes());
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
