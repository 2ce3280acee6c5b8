/*
 * A class literal value holding one type; two instances are equal when their types are equal, and
 * the hash and text form depend on that type alone.
 */
package unnamed;

public final class LocalClassType extends ClassLiteralValue {
    public final KotlinType type;

    public LocalClassType(KotlinType type) {
        this.type = type;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocalClassType) {
                if (this.type.equals(((LocalClassType) other).type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.type.hashCode();
    }

    public final String toString() {
        return "LocalClass(type=" + this.type + ")";
    }
}
