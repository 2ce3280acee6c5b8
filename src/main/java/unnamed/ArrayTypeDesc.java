/*
 * An array JVM type with its element type.
 */
package unnamed;

public final class ArrayTypeDesc extends JvmTypeDesc {
    public final JvmTypeDesc elementType;

    public ArrayTypeDesc(JvmTypeDesc elementType) {
        this.elementType = elementType;
    }
}
