/*
 * Singleton property reference that reads outerClassId from a ClassIdentifier, passing its name
 * and getter signature to PropertyRef.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OuterClassIdProperty extends PropertyReference1Impl {
    public static final OuterClassIdProperty INSTANCE = new OuterClassIdProperty(ClassIdentifier.class, "outerClassId", "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);

    public OuterClassIdProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public Object get(Object obj) {
        // The cast throws ClassCastException for any receiver that is not a ClassIdentifier.
        return ((ClassIdentifier) obj).getOuterClassId();
    }
}
