/*
 * Kotlin-style class reference backed only by a Java Class, answering name and instance queries
 * without full Kotlin reflection. Names come from KotlinClassNames mappings when one exists and
 * otherwise from Java's own names, with special cases for anonymous, local and array classes.
 * INDEX_BY_CLASS is built once at class load and lets isInstance2 send function interface classes
 * to an arity check.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.functions.*;

public final class ClassReference implements KotlinClass, JavaClassContainer {
    public final Class jClass;

    // Function classes mapped to their arity
    public static final Map INDEX_BY_CLASS;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public int hashCode() {
        // equals compares the same javaObjectType value, so equal references hash alike.
        return KotlinClass.javaObjectType(this).hashCode();
    }

    @Override
    public String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ClassReference && KotlinClass.javaObjectType(this).equals(KotlinClass.javaObjectType((KotlinClass) obj));
    }

    @Override
    public Class getJavaClass() {
        return this.jClass;
    }

    @Override
    public String getSimpleName() {
        Class jClass = this.jClass;
        // Anonymous classes have no simple name here, and getQualifiedName returns null for them
        // too.
        if (jClass.isAnonymousClass()) {
            return null;
        }
        if (jClass.isLocalClass()) {
            String simpleName = jClass.getSimpleName();
            Method enclosingMethod = jClass.getEnclosingMethod();
            if (enclosingMethod != null) {
                // Strips the enclosing method name and a dollar: simple name "run$Task" inside
                // method run gives "Task". When that prefix is absent, the whole simple name is
                // returned.
                return StringSearch.substringAfter(simpleName, enclosingMethod.getName() + '$', simpleName);
            }
            Constructor enclosingConstructor = jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringSearch.substringAfter(simpleName, enclosingConstructor.getName() + '$', simpleName);
            }
            return StringSearch.substringAfterDollar(simpleName);
        } else if (jClass.isArray()) {
            Class<?> componentType = jClass.getComponentType();
            String str = null;
            // Only a primitive component type with a KotlinClassNames mapping gets a specific name
            // plus "Array"; object arrays and unmapped primitives all give plain "Array".
            if (componentType.isPrimitive()) {
                String name = KotlinClassNames.simpleNameOf(componentType.getName());
                if (name != null) {
                    str = name.concat("Array");
                }
            }
            if (str == null) {
                return "Array";
            }
            return str;
        } else {
            // A mapped Kotlin name takes precedence over Java's getSimpleName.
            String name = KotlinClassNames.simpleNameOf(jClass.getName());
            if (name == null) {
                return jClass.getSimpleName();
            }
            return name;
        }
    }

    static {
        // List position becomes the map value: ItemSupplier maps to 0, AnswerCheck to 1, Function2
        // to 2, and so on up to Function22 at 22.
        Iterable<Class> iterable = IntrinsicsUtil.listOf(new Class[]{ItemSupplier.class, AnswerCheck.class, Function2.class, TriFunction.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class});
        ArrayList arrayList = new ArrayList(CollectionsKt.sizeOrDefault(iterable));
        int i = 0;
        for (Class cls : iterable) {
            int i2 = i + 1;
            // Guards against int overflow of the running index; with 23 classes it cannot trigger.
            if (i < 0) {
                IntrinsicsUtil.throwIndexOverflow();
                throw null;
            }
            Integer index = i;
            arrayList.add(new ColorPair(cls, index));
            i = i2;
        }
        INDEX_BY_CLASS = MapUtils.toMap(arrayList);
    }

    @Override
    public boolean isInstance2(Object obj) {
        Map map = INDEX_BY_CLASS;
        Number number = (Integer) map.get(this.jClass);
        if (number != null) {
            return IntrinsicsUtil.isFunctionOfArity(number.intValue(), obj);
        }
        Class cls = this.jClass;
        // Class.isInstance is always false for a primitive Class, so a primitive is first replaced
        // by the type KotlinClass.javaObjectType gives for its Kotlin class.
        Class instanceClass = cls.isPrimitive() ? KotlinClass.javaObjectType(new ClassReference(cls)) : cls;
        return instanceClass.isInstance(obj);
    }

    @Override
    public boolean isAbstract() {
        // Abstractness cannot be answered without Kotlin reflection, so callers get
        // ReflectionNotSupportedError.
        throw new ReflectionNotSupportedError();
    }

    @Override
    public String getQualifiedName() {
        String str = null;
        Class jClass = this.jClass;
        // Local classes also get no qualified name, although getSimpleName still answers for them.
        if (jClass.isAnonymousClass() || jClass.isLocalClass()) {
            return null;
        }
        if (jClass.isArray()) {
            Class<?> componentType = jClass.getComponentType();
            if (componentType.isPrimitive()) {
                String name = KotlinClassNames.qualifiedNameOf(componentType.getName());
                if (name != null) {
                    str = name.concat("Array");
                }
            }
            if (str == null) {
                return "kotlin.Array";
            }
            return str;
        }
        String name = KotlinClassNames.qualifiedNameOf(jClass.getName());
        if (name == null) {
            // Falls back to Java's canonical name when no Kotlin name is mapped.
            return jClass.getCanonicalName();
        }
        return name;
    }
}
