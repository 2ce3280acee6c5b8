/*
 * A primitive JVM type; a null primitive stands for void.
 */
package unnamed;

public final class PrimitiveTypeDesc extends JvmTypeDesc {
    public final PrimitiveKind primitive;

    public PrimitiveTypeDesc(PrimitiveKind primitive) {
        this.primitive = primitive;
    }
}
