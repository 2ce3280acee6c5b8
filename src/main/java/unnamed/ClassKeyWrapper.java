/*
 * Wraps a non-null ClassRef so it can serve as a map or set key: equality and hash come from the
 * key, and toString prints the Java class name it resolves to.
 */
package unnamed;

public final class ClassKeyWrapper {

    public final ClassRef key;

    public ClassKeyWrapper(ClassRef key) {
        // A null key throws NullPointerException here.
        key.getClass();
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassKeyWrapper) {
            ClassRef otherKey = ((ClassKeyWrapper) obj).key;
            if (ObjectUtils.areEqual(this.key, otherKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return BaseFragment.toJavaClass(this.key).getName();
    }
}
