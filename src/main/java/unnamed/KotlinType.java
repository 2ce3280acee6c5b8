/*
 * A type that can be made nullable and refined for a module. Its constructor serves as its
 * TableInfo.
 */
package unnamed;

public abstract class KotlinType extends TypeBase {
    public abstract KotlinType makeNullable(boolean markedNullable);

    public abstract KotlinType refine(KotlinTypeRefiner kotlinTypeRefiner);
}
