/*
 * An object JVM type with its internal name, such as java/lang/String.
 */
package unnamed;

public final class ObjectTypeDesc extends JvmTypeDesc {
    public final String internalName;

    public ObjectTypeDesc(String internalName) {
        this.internalName = internalName;
    }
}
