/*
 * Value type wrapping a non-null name: two instances are equal when their names are equal, the
 * hash is the name's hash, and toString renders as TypeAlias(name=...).
 */
package unnamed;

public final class TypeAlias extends CoroutineUtilKt {
    public final String name;

    public TypeAlias(String str) {
        // Null names are rejected at construction, so equals and hashCode never see one.
        str.getClass();
        this.name = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeAlias)) {
            return false;
        }
        TypeAlias typeAlias = (TypeAlias) obj;
        return ValueUtils.areEqual(this.name, typeAlias.name);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return NumberParser.appendWithSuffix(new StringBuilder("TypeAlias(name="), this.name, ')');
    }
}
