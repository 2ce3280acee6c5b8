/*
 * Wraps a non-null ClassRef so it can serve as a map or set key: equality and hash come from the
 * key, and toString prints the Java class name it resolves to.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassKeyWrapper {

    public final KClass key;

    public ClassKeyWrapper(KClass key) {
        // A null key throws NullPointerException here.
        key.getClass();
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassKeyWrapper) {
            KClass otherKey = ((ClassKeyWrapper) obj).key;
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
        return JvmClassMappingKt.getJavaClass(this.key).getName();
    }
}
