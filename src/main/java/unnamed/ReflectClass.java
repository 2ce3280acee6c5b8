/*
 * Kotlin class reference over a Java class, with full reflection: its data (descriptor, members,
 * names, annotations, constructors) is worked out lazily in a ClassData. Members are taken from a
 * scope and split into those the class declares and those it inherits (fake overrides). Two
 * references are equal when they wrap the same Java class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReflectClass {
    /**
     * Annotations that belong to the compiled form rather than to the declaration, so they are not
     * listed among a class's annotations.
     */
    public static final Set EXCLUDED_ANNOTATION_NAMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(
            "kotlin.Metadata",
            "kotlin.jvm.internal.SourceDebugExtension",
            "kotlin.coroutines.jvm.internal.DebugMetadata")));

    public final Class<?> javaClass;
    public final LazyValue data;

    public ReflectClass(Class<?> javaClass) {
        javaClass.getClass();
        this.javaClass = javaClass;
        this.data = new LazyValue(new LazySupplier(this, 0));
    }

    public static ClassInfo createSyntheticClass(ClassIdentifier classId, ModuleData moduleData) {
        return new SyntheticClassInfo(classId, moduleData);
    }

    public ClassIdentifier getClassId() {
        return ClassIdentifier.of(this.javaClass);
    }

    public ClassDescriptor getDescriptor() {
        ClassData classData = (ClassData) this.data.getValue();
        Object descriptor = classData.descriptor.getValue();
        if (!(descriptor instanceof ClassDescriptor)) {
            throw new ReflectionError("Unresolved class: " + this.javaClass);
        }
        return (ClassDescriptor) descriptor;
    }

    /**
     * The members of the scope that the class declares, or the ones it inherits.
     */
    public Collection getMembers(Scope scope, MemberOrigin origin) {
        List result = new ArrayList();
        for (Object member : scope.getContributedMembers()) {
            if (!(member instanceof MemberDescriptor)) {
                continue;
            }
            boolean inherited = ((MemberDescriptor) member).isFakeOverride();
            if (inherited == (origin == MemberOrigin.INHERITED)) {
                result.add(member);
            }
        }
        return result;
    }

    public Collection constructorDescriptors() {
        return getDescriptor().getConstructors();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ReflectClass && this.javaClass.equals(((ReflectClass) obj).javaClass);
    }

    @Override
    public int hashCode() {
        return this.javaClass.hashCode();
    }

    @Override
    public String toString() {
        return "class " + this.javaClass.getName();
    }
}
