/*
 * Base class that keeps one KotlinType for its subclasses to share.
 */
package unnamed;

public abstract class ResolvedTypeHolder {
    public final KotlinType type;

    public ResolvedTypeHolder(KotlinType kotlinType) {
        this.type = kotlinType;
    }
}
